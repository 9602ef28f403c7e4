package com.veldelin.nandhu.qprediction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** One match of the Upcoming or Completed list: its contests and its safe team as tabs. */
public class TabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabsAdapter.show(this, new String[]{"Contests", "Safe Team"}, new RiskFragment(), new SafeFragment());
    }

    public MatchParams MatchData() {
        return (MatchParams) getIntent().getSerializableExtra("data");
    }
}
