/*
 * Provides a form for adding a match under the Matches database node. On start it listens to
 * Matches and takes the Id of the last child it iterates as the current highest id, enabling the
 * submit button only once that value is known. Date and time come from picker dialogs and are
 * joined into one string with a fixed GMT+05:30 offset. On submit, with both picked, each form
 * field is written as a separate child value under the key id plus one.
 */
package com.veldelin.nandhu.qprediction;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CreateMatchActivity extends AppCompatActivity {

    @BindView(R.id.match_league)
    TextInputEditText matchLeague;
    @BindView(R.id.team1_logo)
    TextInputEditText team1Logo;
    @BindView(R.id.team2_logo)
    TextInputEditText team2Logo;
    @BindView(R.id.match_date)
    TextInputEditText matchDate;
    @BindView(R.id.match_time)
    TextInputEditText matchTime;
    @BindView(R.id.match_info)
    TextInputEditText matchInfo;
    @BindView(R.id.risk_team)
    TextInputEditText riskTeam;
    @BindView(R.id.safe_team)
    TextInputEditText safeTeam;
    @BindView(R.id.match)
    TextInputEditText match;
    @BindView(R.id.premiumteam1)
    TextInputEditText premium1;
    @BindView(R.id.premiumteam2)
    TextInputEditText premium2;
    @BindView(R.id.premiumteam3)
    TextInputEditText premium3;
    @BindView(R.id.buttonclick)
    Button buttonclick;
    @BindView(R.id.parent)
    RelativeLayout parent;
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * Key for the new match, computed on click as ids + 1.
     */
    int currentId;
    /**
     * Id of the last child seen in the most recent Matches snapshot, or 0 when no child has been
     * seen.
     */
    int ids;
/**
 * Date, time and offset joined as date, space, time, space, GMT+05:30; rebuilt whenever either
 * part changes.
 */
String combinedDateTime;
    String selectedDate;
    String selectedTime;
    model model;
    Calendar myCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_match);
        ButterKnife.bind(this);
        database = FirebaseDatabase.getInstance();
      setMatchDate();
      setMatchTime();


        myRef = database.getReference("Matches");
        // Disabled until the first snapshot sets ids, so a click cannot compute a key before
        // existing matches are known.
        buttonclick.setEnabled(false);
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only the last child survives in model, so ids becomes whatever Id ends the
                // iteration.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    model = new model();
                    model.setId((String) postSnapshot.child("Id").getValue());

                }

                if (model!=null){
                    // parseInt throws NumberFormatException unless that Id is a plain decimal
                    // integer string.
                    ids = Integer.parseInt(model.getId());

                }
                else {
                    ids=0;
                }
                buttonclick.setEnabled(true);



            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });


buttonclick.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Both date and time are required; combinedDateTime is only complete once both are set.
        if (selectedDate == null) {
            matchDate.setError("Select Match Date");
            return;
        }
        if (selectedTime == null) {
            matchTime.setError("Select Match Time");
            return;
        }
        // Example: if the last Id read was "12", the match is written under Matches/13 with Id
        // "13".
        currentId = ids + 1;
        String nameroot = String.valueOf(currentId);
        myRef = database.getReference("Matches").child(nameroot);
        // Each field is a separate setValue call, so the new child is built up one value at a
        // time.
        myRef.child("Id").setValue( nameroot);
        myRef.child("MatchLeague").setValue( matchLeague.getText().toString());
        myRef.child("Team1Logo").setValue( team1Logo.getText().toString());
        myRef.child("Team2Logo").setValue( team2Logo.getText().toString());
        myRef.child("DateAndTime").setValue( combinedDateTime);
        myRef.child("MatchInfo").setValue( matchInfo.getText().toString());
        myRef.child("RiskTeam").setValue( riskTeam.getText().toString());
        myRef.child("SafeTeam").setValue( safeTeam.getText().toString());
        myRef.child("Match").setValue( match.getText().toString());
        myRef.child("SlideImage").setValue( "");
        myRef.child("PremiumTeam1").setValue( premium1.getText().toString());
        myRef.child("PremiumTeam2").setValue( premium2.getText().toString());
        myRef.child("PremiumTeam3").setValue( premium3.getText().toString());
    }
});





    }

    private void setMatchTime() {
        matchTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens at the current hour and minute, in 24-hour mode.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(CreateMatchActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        timePicker.setIs24HourView(true);
                        // Hour and minute are not zero-padded: 9 and 5 give "9:5:00", which the
                        // HH:mm parse still accepts.
                        selectedTime = selectedHour + ":" + selectedMinute+":00";
                        matchTime.setText(selectedTime);
                        // If no date has been picked yet, this string holds "null" for the date
                        // until updateLabel rebuilds it.
                        combinedDateTime = selectedDate + " " + selectedTime + " GMT+05:30";


                        Log.d("combined", combinedDateTime);
Date mDate;
                        long milliseconds = 0;
                        // Parsing here only logs the epoch millis as a check; the result is not
                        // stored.
                        try {
//Create a SimpleDateFormat
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss z");
                            mDate = sdf.parse(combinedDateTime);
                             milliseconds= mDate.getTime();
                            System.out.println("Date in milli :: " + milliseconds);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }



                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }

        });
    }

    private void setMatchDate() {
        // Starts at today and keeps the last picked date, so reopening the dialog shows that date.
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        matchDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the picker on touch down only; returning false lets the field handle the
                // touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    new DatePickerDialog(CreateMatchActivity.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }

                return false;
            }
        });
    }

    private void updateLabel() {
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate = sdf.format(myCalendar.getTime());
        matchDate.setText(selectedDate);
        // Rebuilt here too, so picking the date after the time still yields a complete string.
        combinedDateTime = selectedDate + " " + selectedTime + " GMT+05:30";
    }
}
