/*
 * Shows recently completed matches by reading every child of the Matches database node into a
 * MatchParams and splitting the matches by whether their DateAndTime lies after the device clock.
 * The past ones are copied into a list in reverse stored order, and the first five of that list go
 * to a DataAdapter in "complete" mode on the RecyclerView. Only the first snapshot is processed:
 * the isDataChanged flag turns every later database change into a no-op for the life of this view.
 * DateAndTime is parsed with the same pattern CreateMatchActivity uses when it builds that string.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CompletedFragment extends Fragment {


    FirebaseDatabase database;
    DatabaseReference myRef1;
    ArrayList<MatchParams> matchParamsArrayList;
    MatchParams matchParams;
    /**
     * Matches whose parsed time is not after the current time, in stored order; parse failures
     * land here too.
     */
    ArrayList<MatchParams> BeforeCurrenTime;
    ArrayList<MatchParams>  AfterCurrentTime;
    /**
     * BeforeCurrenTime in reverse order, holding new copies rather than the same objects.
     */
    ArrayList<MatchParams> SortedBeforeCurrentTime;
    ArrayList<MatchParams> SortedBeforeCurrentTimeTop;

    /**
     * Set after the first snapshot is shown; later onDataChange calls then do nothing until
     * onCreateView runs again and resets it.
     */
    Boolean isDataChanged ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_completed, container, false);
        // The lists are created before the listener is added because the callback fills them.
        matchParamsArrayList = new ArrayList<>();
        BeforeCurrenTime = new ArrayList<>();
        AfterCurrentTime = new ArrayList<>();
        SortedBeforeCurrentTime = new ArrayList<>();
        SortedBeforeCurrentTimeTop =  new ArrayList<>();
        isDataChanged = false;
        database = FirebaseDatabase.getInstance();
        myRef1 = database.getReference("Matches");

        myRef1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (!isDataChanged) {


                    matchParamsArrayList.clear();

                    // Every field is read through a String cast, so a child holding a non-string
                    // value would raise ClassCastException.
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        matchParams = new MatchParams();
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

                    AfterCurrentTime.clear();
                    BeforeCurrenTime.clear();
                    // Each match is classed by comparing its parsed epoch millis with the device
                    // clock.
                    for (int i = 0; i < matchParamsArrayList.size(); i++) {

                        // Stays 0 if parsing fails, and 0 is never after the current time, so an
                        // unparseable date counts as completed.
                        long milliseconds = 0;
                        try {
//Create a SimpleDateFormat
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss z");
                            Date mDate = sdf.parse(matchParamsArrayList.get(i).getDateandtime().toString());
                            milliseconds = mDate.getTime();
                            System.out.println("date :: " + matchParamsArrayList.get(i).getDateandtime().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (milliseconds > System.currentTimeMillis()) {
                            AfterCurrentTime.add(matchParamsArrayList.get(i));
                        } else {
                            BeforeCurrenTime.add(matchParamsArrayList.get(i));
                        }

                    }
                    SortedBeforeCurrentTime.clear();
                    // Walks backwards so the last stored past match comes first. Example: stored
                    // past matches m1..m8 become m8..m1.
                    for (int i=BeforeCurrenTime.size()-1; i >= 0; i--) {
                        matchParams = new MatchParams();
                        matchParams.setMatchleague(BeforeCurrenTime.get(i).matchleague);
                        matchParams.setTeam1logo(BeforeCurrenTime.get(i).team1logo);
                        matchParams.setTeam2logo(BeforeCurrenTime.get(i).team2logo);
                        matchParams.setDateandtime(BeforeCurrenTime.get(i).dateandtime);
                        matchParams.setMatchinfo(BeforeCurrenTime.get(i).matchinfo);
                        matchParams.setRiskteam(BeforeCurrenTime.get(i).riskteam);
                        matchParams.setSafeteam(BeforeCurrenTime.get(i).safeteam);
                        matchParams.setMatch(BeforeCurrenTime.get(i).match);
                        matchParams.setPremiumteam1(BeforeCurrenTime.get(i).premiumteam1);
                        matchParams.setPremiumteam2(BeforeCurrenTime.get(i).premiumteam2);
                        matchParams.setPremiumteam3(BeforeCurrenTime.get(i).premiumteam3);
                        matchParams.setId(BeforeCurrenTime.get(i).id);
                        SortedBeforeCurrentTime.add(matchParams);

                    }

                    Log.d("arraysize", "" + matchParamsArrayList.size());
                    if (!matchParamsArrayList.isEmpty()) {
                        Log.d("matchleague", "" + matchParamsArrayList.get(0).getMatchleague());
                    }

                    // The RecyclerView is looked up in the view captured by this callback, so it
                    // is only set up once the first snapshot arrives.
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_completed);
                    recyclerView.setHasFixedSize(true);
                    RecyclerView.LayoutManager layoutManager =
                            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // Example: with 8 past matches, subList(0, 5) keeps m8..m4; with 3 it keeps
                    // all 3; with none the adapter gets an empty list.
                    SortedBeforeCurrentTimeTop.clear();
                    // show at most the five most recent completed matches
                    SortedBeforeCurrentTimeTop.addAll(SortedBeforeCurrentTime.subList(0, Math.min(5, SortedBeforeCurrentTime.size())));
                    DataAdapter adapter = new DataAdapter(getActivity(), SortedBeforeCurrentTimeTop,"complete");
                    recyclerView.setAdapter(adapter);

                        isDataChanged = true;


                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        // Returns at once; the list is filled asynchronously when the listener first fires.
        return view;
    }

}
