/*
 * Lists the contests stored for the current match in Firebase and lets the user add new ones
 * through a dialog. onCreateView takes the match from the hosting TabActivity. It starts a
 * listener that records the id of the last stored contest in ids, then shows the list through
 * retrieveContest. The button opens showDialogContest, which checks the five fields and passes
 * them to addContest. addContest writes a new child keyed ids+1, then reloads the list and closes
 * the dialog after a delay. The isEnter flag decides which data deliveries may rebuild the list.
 */
package com.veldelin.nandhu.qprediction;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class RiskFragment extends Fragment {

    FirebaseDatabase database;
    DatabaseReference myRef;
    MatchParams matchParams;
    ContestModel contestModel;
    RecyclerView recyclerView;
    ArrayList<ContestModel> contestModelArrayList;
    /**
     * Gate for the list listeners: false lets the next delivery rebuild the list, true makes
     * deliveries be skipped; it is set true after every delivery and reset to false only by
     * addContest's delayed task.
     */
    Boolean isEnter;
    /**
     * Holds the last child read by the id listener; it stays null until at least one contest
     * exists, which makes ids fall back to 0.
     */
    model model;
    TextView comingsoon;
    /**
     * dialog and submit are set by showDialogContest and used by addContest, so addContest relies
     * on the dialog having been opened first.
     */
    Dialog dialog;
    ProgressBar progressBar;
    int ids;
    int currentId;
    Button submit;

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        TabActivity tabActivity = (TabActivity) getActivity();

        View rootView = inflater.inflate(R.layout.fragment_two, container, false);

        progressBar = rootView.findViewById(R.id.homeprogress);

        database = FirebaseDatabase.getInstance();

        // The match returned here supplies the id that roots every database path in this fragment.
        matchParams = tabActivity.MatchData();

        contestModelArrayList = new ArrayList<>();
        isEnter = false;

        comingsoon = rootView.findViewById(R.id.coming_soon_1);

        recyclerView = rootView.findViewById(R.id.recycle_contest);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);

        Button fab = rootView.findViewById(R.id.fab_risk);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogContest();
            }
        });

        myRef = database.getReference("Matches").child(matchParams.getId()).child("Contest");

        // Track the id of the last stored contest so the next one gets the following id.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    model = new model();
                    model.setId((String) postSnapshot.child("Id").getValue());
                }
                // With no children the loop never runs, model stays null and ids becomes 0, so the
                // first contest gets id 1.
                if (model!=null) {
                    // Integer.parseInt throws NumberFormatException if the stored Id is not a
                    // plain integer string.
                    ids =  Integer.parseInt(model.getId());
                }
                else {
                    ids =0;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Called only after the progress bar, list and coming-soon views above have been found,
        // since the listener uses them.
        retrieveContest();
        return rootView;
    }

    /**
     * Writes one contest as six separate child values under Matches/<match id>/Contest/<ids+1>,
     * then refreshes the list and closes the dialog 500 ms later on the main thread.
     */
    public void addContest(String contestCode,String contestSize,String totalWinners,String entryFees,String winningAmt)
    {
           // Disabled at once so a further tap on the same dialog cannot write a second contest;
           // showDialogContest enables the button of each new dialog.
           submit.setEnabled(false);
           // Example: if the id listener last saw Id "4", currentId is 5 and the contest is stored
           // under key "5", with its Id field also set to "5".
           currentId = ids+1;
           String nameroot = String.valueOf(currentId);
           Log.d("nameroorr",nameroot);

           // Reassigns the shared myRef to the new child; retrieveContest later points it back at
           // the Contest node.
           myRef = database.getReference("Matches").child(matchParams.getId()).child("Contest").child(nameroot);

           myRef.child("Id").setValue(nameroot);
           myRef.child("ContestCode").setValue(contestCode);
           myRef.child("ContestSize").setValue(contestSize);
           myRef.child("TotalWinners").setValue(totalWinners);
           myRef.child("EntryFees").setValue(entryFees);
           myRef.child("WinningAmount").setValue(winningAmt);

           Handler handler  = new Handler();
           // retrieveContest clears the list and attaches a listener, then isEnter is set to false
           // so a delivery arriving after that rebuilds the list with the new contest.
           handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retrieveContest();
                isEnter = false;
                dialog.dismiss();
                progressBar.setVisibility(View.GONE);
            }
            },500);
    }

    /**
     * Empties the list and attaches another value listener to the Contest node. Each delivery
     * allowed by isEnter turns every child into a ContestModel and installs a new ContestAdapter.
     * It shows the coming-soon text when there are no contests.
     */
    public void retrieveContest()
    {

        myRef = database.getReference("Matches").child(matchParams.getId()).child("Contest");
        contestModelArrayList.clear();
        progressBar.setVisibility(View.GONE);
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only a delivery arriving while isEnter is false is used; the flag is set true
                // afterwards either way, so later deliveries do not add rows again.
                if (!isEnter) {
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        contestModel = new ContestModel();
                        contestModel.setContestCode((String) postSnapshot.child("ContestCode").getValue());
                        contestModel.setContestSize((String) postSnapshot.child("ContestSize").getValue());
                        contestModel.setTotalWinners((String) postSnapshot.child("TotalWinners").getValue());
                        contestModel.setEntryFees((String) postSnapshot.child("EntryFees").getValue());
                        contestModel.setWinningAmt((String) postSnapshot.child("WinningAmount").getValue());
                        contestModelArrayList.add(contestModel);
                    }

                    // A fresh adapter is attached on each rebuild rather than notifying the old
                    // one.
                    ContestAdapter adapter = new ContestAdapter(getActivity(), contestModelArrayList);
                    recyclerView.setAdapter(adapter);
                    if(contestModelArrayList.size()==0)
                    {
                        comingsoon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        comingsoon.setVisibility(View.GONE);
                    }
                }
                isEnter = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Builds a new dialog on each call. Fields are checked in the order code, size, entry fee,
     * winning amount, total winners. Only the first blank one gets an error, so nothing is written
     * until all five hold text other than whitespace.
     */
    public void showDialogContest()
    {
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.contest_dialog);

        EditText contestCode = dialog.findViewById(R.id.contest_code);
        EditText contestSize = dialog.findViewById(R.id.contest_size);
        EditText entryFee = dialog.findViewById(R.id.entry_fees);
        EditText winningAmount = dialog.findViewById(R.id.winning_amt);
        EditText totalWinners = dialog.findViewById(R.id.total_winners);
        submit = dialog.findViewById(R.id.submit);
        submit.setEnabled(true);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contestCode.getText().toString().trim().equals("")) {
                    contestCode.setError("Enter Contest Code");
                }
                else if(contestSize.getText().toString().trim().equals("")) {
                    contestSize.setError("Enter Contest Size");
                }
                else if(entryFee.getText().toString().trim().equals("")) {
                    entryFee.setError("Enter Entry Fee");
                }
                else if(winningAmount.getText().toString().trim().equals("")) {
                    winningAmount.setError("Enter Winning Amount");
                }
                else if(totalWinners.getText().toString().trim().equals("")) {
                    totalWinners.setError("Enter Total Winners");
                }
                else {
                    // Values are passed untrimmed, and in addContest's order, which takes total
                    // winners before entry fee.
                    addContest(contestCode.getText().toString(), contestSize.getText().toString(),
                            totalWinners.getText().toString(), entryFee.getText().toString(),
                            winningAmount.getText().toString());
                    // Shown here and hidden again by addContest's delayed task.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.show();
    }
}
