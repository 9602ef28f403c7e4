package com.veldelin.nandhu.qprediction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veldelin.nandhu.qprediction.LiveMatchClasses.LiveFragment;

/** The app's start: the Upcoming, Completed and Live lists as tabs. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabsAdapter.show(this, new String[]{"Upcoming", "Completed", "Live"},
                new FeaturesFragment(), new CompletedFragment(), new LiveFragment());
    }
}
