package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veldelin.nandhu.qprediction.TabsAdapter;

/** One match of the Live list: its live detail and its scorecard as tabs. */
public class MatchDetailActivity extends AppCompatActivity {
    Match match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        match = (Match) getIntent().getSerializableExtra("matchdata");
        super.onCreate(savedInstanceState);
        TabsAdapter.show(this, new String[]{"Live", "Scorecard"}, new LiveMatchDetailFrag(), new ScoreCardFragment());
    }
}
