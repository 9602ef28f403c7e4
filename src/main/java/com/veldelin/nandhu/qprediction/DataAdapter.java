/*
 * Shows matches in a RecyclerView, one card per MatchParams entry, and opens TabActivity for the
 * tapped card. Each bind splits the match title into two team names, loads team logos only when
 * the device country resolves to "in", and parses the kick-off string into epoch milliseconds. The
 * type string given at construction picks the card style: "feature" runs a live countdown owned by
 * the ViewHolder, "complete" shows a fixed started label. The "AD" value in the MyPref preferences
 * decides whether an ad appears before the next screen opens.
 */
package com.veldelin.nandhu.qprediction;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    /**
     * Held by reference from the caller; getItemCount reads its current size.
     */
    private ArrayList <MatchParams> matchData;
    private Context context;
    SharedPreferences pref;
    /**
     * Compared against "feature" and "complete"; any other value leaves the countdown views as the
     * layout defines them. Also passed on to TabActivity as the "type" extra.
     */
    String type;

    public DataAdapter(Context context, ArrayList <MatchParams> data,String type) {
        this.matchData =data;
        this.context = context;
        this.type=type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_recycle, viewGroup, false);
        return new ViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        try {
            // "CSK vs MI" gives "CSK " and " MI", spaces kept. A title without "vs" yields one
            // element, so teams[1] throws and is swallowed, leaving the labels as the recycled
            // holder last showed them.
            String[] teams=matchData.get(position).getMatch().split("vs");
            viewHolder.team1.setText(teams[0]);
            viewHolder.team2.setText(teams[1]);
        } catch (Exception e) {

        }
        String userCountry=getUserCountry(context);
        Log.d("usercounejfn",""+userCountry);
        pref =context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // On a null or any other country code the logo views are not loaded and keep whatever a
        // previous binding put there.
        if ("in".equals(userCountry))
        {
            Picasso.with(context).load(matchData.get(position).getTeam1logo()).fit().into(viewHolder.team1logo);
            Picasso.with(context).load(matchData.get(position).getTeam2logo()).fit().into(viewHolder.team2logo);

        }
        viewHolder.matchleague.setText(matchData.get(position).getMatchleague());

        long timeInMilliseconds = 0;
        String combinedDateTime = matchData.get(position).getDateandtime() ;
        // Expects two-digit month, day and year, 24-hour time, then a time-zone name; a string
        // that fails to parse leaves timeInMilliseconds at 0.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss z");
        try {
            Date mDate = sdf.parse(combinedDateTime);
            timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (type.equals("feature"))
        {
            viewHolder.countdown.setTextColor(ContextCompat.getColor(context, R.color.green));
            viewHolder.timer.setVisibility(View.VISIBLE);
            // Remaining time until kick-off; a start 90,000 ms away gives a 90-second countdown
            // ticking every 1000 ms.
            Long millisLeft =timeInMilliseconds-System.currentTimeMillis();
            // Holders are reused, so the timer started for the holder's previous item is cancelled
            // first; otherwise two timers would write to the same TextView.
            if (viewHolder.countdowntimer != null) {
                viewHolder.countdowntimer.cancel();
            }
            viewHolder.countdowntimer= new CountDownTimer(millisLeft, 1000) {

                public void onTick(long millisUntilFinished) {
                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;

                    // 3,725,000 ms gives 1 hour with 125,000 left, then 2 minutes with 5,000 left,
                    // then 5 seconds, shown as "01h 02m 05s". Hours are not capped at 24, so a
                    // match two days away shows "48h".
                    long elapsedHours = millisUntilFinished / hoursInMilli;
                    millisUntilFinished = millisUntilFinished % hoursInMilli;

                    long elapsedMinutes = millisUntilFinished / minutesInMilli;
                    millisUntilFinished = millisUntilFinished % minutesInMilli;

                    long elapsedSeconds = millisUntilFinished / secondsInMilli;

                    String countdownText = String.format("%02dh %02dm %02ds", elapsedHours, elapsedMinutes,
                            elapsedSeconds);
                    viewHolder.countdown.setText(countdownText);

                }
                public void onFinish() {
                    viewHolder.countdown.setText("Match Started");
                }
            }.start();
        }
        if (type.equals("complete"))
        {
            viewHolder.countdown.setText("Match Started");
            viewHolder.countdown.setTextColor(ContextCompat.getColor(context, R.color.timercolor));
            viewHolder.timer.setVisibility(View.GONE);

        }
        // Read once per bind rather than per click; any value but "success", including the default
        // "", shows a StartApp ad before the screen opens.
        final String adsStatus=pref.getString("AD","");
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent tabIntent =new Intent(context,TabActivity.class);
                // position is captured at bind time; putExtra requires MatchParams to be
                // Serializable or Parcelable.
                tabIntent.putExtra("data",matchData.get(position));
                if (!adsStatus.equals("success")) {
                    StartAppAd.showAd(context);
                }
                tabIntent.putExtra("type",type);
                context.startActivity(tabIntent);
            }
        });
        Log.d("logo1color",""+viewHolder.team1.getSolidColor());
        Log.d("logo1color",""+viewHolder.team1.getSolidColor());

    }
    /**
     * Returns the lower-case two-letter country of the SIM, else the network country on non-CDMA
     * phones, else null; any exception also yields null.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        }
        catch (Exception e) { }
        return null;
    }
    @Override
    public int getItemCount() {
        return matchData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView team1logo,team2logo,timer;
        private TextView team1,team2,countdown,matchleague;
        private CardView cardView;
        /**
         * Stored per holder so a recycled row can cancel the timer it started for its earlier
         * item.
         */
        private CountDownTimer countdowntimer;
        public ViewHolder(View itemView)
        {
            super(itemView);
            timer=itemView.findViewById(R.id.timer);
            team1logo=itemView.findViewById(R.id.logo1);
            team2logo=itemView.findViewById(R.id.logo2);
            countdown=itemView.findViewById(R.id.countdown);
            matchleague=itemView.findViewById(R.id.match_league);
            cardView=itemView.findViewById(R.id.card_deal);
            team1=itemView.findViewById(R.id.team1);
            team2 =itemView.findViewById(R.id.team2);
        }
    }


}
