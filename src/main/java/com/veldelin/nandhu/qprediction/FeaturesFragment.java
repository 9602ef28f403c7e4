/*
 * Lists upcoming matches read from the Firebase "Matches" node. onCreateView attaches a value
 * listener whose first snapshot is turned into MatchParams objects. Each is sorted into future or
 * past by comparing its parsed kick-off time with the clock, and only the future list goes to a
 * DataAdapter in "feature" mode. The isDataChanged flag makes the listener skip every later
 * snapshot, so the list shows the data as it stood when the view was created. A header text and
 * image tell the user whether any upcoming match exists.
 */
package com.veldelin.nandhu.qprediction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FeaturesFragment extends Fragment {

    FirebaseDatabase database;
    DatabaseReference myRef1;
    /**
     * Reset to false each time the view is created and set true once the first snapshot is shown.
     */
    Boolean isDataChanged;
    /**
     * Reassigned for each child; the list still gets distinct objects because a new MatchParams is
     * created per iteration.
     */
    MatchParams matchParams;
    TextView textView;
    /**
     * AfterCurrentTime holds matches starting after now, BeforeCurrenTime all the others;
     * matchParamsArrayList holds every match of the snapshot.
     */
    ArrayList<MatchParams> BeforeCurrenTime,AfterCurrentTime,matchParamsArrayList;
    public FeaturesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_features, container, false);
        isDataChanged=false;
         database=FirebaseDatabase.getInstance();
         myRef1 = database.getReference("Matches");
        AfterCurrentTime =new ArrayList<>();
        BeforeCurrenTime=new ArrayList <>();
        matchParamsArrayList =new ArrayList <>();

        // Firebase delivers the current data once right after attaching and again on each change;
        // only the first delivery is acted on here.
        myRef1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Later deliveries skip the whole body, so edits to Matches after the first load
                // appear only when the view is recreated.
                if (isDataChanged==false)
                {
                    matchParamsArrayList.clear();
                    // Each child of Matches is one match; a missing field comes back null, and a
                    // non-string value makes the cast throw.
                    for (final DataSnapshot postSnapshot:dataSnapshot.getChildren())
                    {
                         matchParams=new MatchParams();
                        matchParams.setMatchleague((String) postSnapshot.child("MatchLeague").getValue());
                        matchParams.setTeam1logo((String) postSnapshot.child("Team1Logo").getValue());
                        matchParams.setTeam2logo((String) postSnapshot.child("Team2Logo").getValue());
                        matchParams.setDateandtime((String) postSnapshot.child("DateAndTime").getValue());
                        matchParams.setMatchinfo((String) postSnapshot.child("MatchInfo").getValue());
                        matchParams.setRiskteam((String) postSnapshot.child("RiskTeam").getValue());
                        matchParams.setSafeteam((String) postSnapshot.child("SafeTeam").getValue());
                        matchParams.setMatch((String) postSnapshot.child("Match").getValue());
                        matchParams.setPremiumteam1((String) postSnapshot.child("PremiumTeam1").getValue());
                        matchParams.setPremiumteam2((String) postSnapshot.child("PremiumTeam2").getValue());
                        matchParams.setPremiumteam3((String) postSnapshot.child("PremiumTeam3").getValue());
                        matchParams.setId((String) postSnapshot.child("Id").getValue());
                        matchParamsArrayList.add(matchParams);

                    }
                // Cleared before sorting so the lists hold only the matches of this snapshot.
                AfterCurrentTime.clear();
                BeforeCurrenTime.clear();
                for (int i=0; i<matchParamsArrayList.size(); i++)
                    {
                        long timeInMilliseconds = 0;
                        
                        String combinedDateTime = matchParamsArrayList.get(i).getDateandtime() ;
                        // A date that fails to parse leaves 0, which places the match in the past
                        // list.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss z");
                        try {
                            Date mDate = sdf.parse(combinedDateTime);
                            timeInMilliseconds = mDate.getTime();
                            System.out.println("date :: " + matchParamsArrayList.get(i).getDateandtime().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Only strictly later than now counts as upcoming; a match starting at
                        // this very millisecond is treated as past.
                        if (timeInMilliseconds>System.currentTimeMillis()) {
                            AfterCurrentTime.add(matchParamsArrayList.get(i));
                        }
                        else {
                            BeforeCurrenTime.add(matchParamsArrayList.get(i));

                        }
                    }
                    Log.d("aftertime",""+AfterCurrentTime.size());
                    Log.d("arraysize",""+matchParamsArrayList.size());
                    if (!matchParamsArrayList.isEmpty()) {
                        Log.d("matchleague",""+matchParamsArrayList.get(0).getMatchleague());
                    }

                    RecyclerView recyclerView=rootView.findViewById(R.id.recycle_feature);
                    TextView textView=rootView.findViewById(R.id.textview);
                    ImageView imageView=rootView.findViewById(R.id.image_radio);

                    // Even with no upcoming matches an adapter is installed; it shows no rows,
                    // beside the placeholder message and image.
                    if (AfterCurrentTime.size()==0)
                    {
                        textView.setText("Matches Will Be Updated Soon");
                        imageView.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        textView.setText("Select a Match");
                        imageView.setVisibility(View.GONE);

                    }
                    recyclerView.setHasFixedSize(true);
                    RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter receives AfterCurrentTime itself, so rows appear in snapshot
                    // order.
                    DataAdapter adapter=new DataAdapter(getActivity(), AfterCurrentTime,"feature");
                    recyclerView.setAdapter(adapter);
                    // From here on the listener ignores further updates for this view.
                    isDataChanged=true;
                }

            }

            // Read errors are ignored, leaving the layout's default text in place.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        return rootView;
    }

}
