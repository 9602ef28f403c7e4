/*
 * Checks the whole start path. The score API is served from example/scores.json, Firebase is
 * loaded from example/firebase.json, and the launcher intent must resolve to MainActivity. The
 * three home lists are then compared with rows built from that data. The server started inside the
 * test is stopped by the After method.
 */
package com.veldelin.nandhu.qprediction;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import scoreapi.ScoreApiServer;

import static com.veldelin.nandhu.qprediction.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app starts from its launcher and shows the Upcoming, Completed and Live lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ScoreApiServer scoreApi;

    @After
    public void stopScoreApi() {
        scoreApi.stop();
    }

    @Test
    public void launcherShowsTheThreeListsOfItsData() throws Exception {
        scoreApi = StartApp.serveScores("example/scores.json");
        StartApp.loadFirebase("example/firebase.json");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Querying the package manager for MAIN/LAUNCHER activities proves the manifest declares
        // MainActivity as the entry point, not just that the class can be built.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).stream()
                .anyMatch(launcher -> launcher.activityInfo.name.equals(MainActivity.class.getName())));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView live = home.findViewById(R.id.recycle_live);
        // The Live list gets its adapter only after the score API's answer reaches the main
        // thread, so the test waits for it before reading any list.
        StartApp.waitFor(() -> live.getAdapter() != null);

        // The application object is the app's own subclass and hands itself out as the static
        // context. Ad SDK start-up is seen through its log tag having entries.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Dream11Champion);
        assertSame(RuntimeEnvironment.getApplication(), Dream11Champion.getAppcontext());
        assertFalse(ShadowLog.getLogsForTag("StartAppSDK").isEmpty());
        // Upcoming has exactly one row. Its tail is a countdown that changes with the clock, so
        // only the prefix is compared.
        assertEquals(1, rows(home.findViewById(R.id.recycle_feature)).size());
        assertTrue(rows(home.findViewById(R.id.recycle_feature)).get(0).startsWith("IPL 2030 | Chennai | Mumbai | "));
        assertEquals(Arrays.asList("T20 World Cup | England | South Africa | Match Started",
                "T20 World Cup | India | Australia | Match Started"), rows(home.findViewById(R.id.recycle_completed)));
        assertEquals(2, rows(live).size());
        // Only the start of the first live row is checked; LiveMatchesTest covers the rest of it.
        assertTrue(rows(live).get(0).startsWith("Big Bash League | Sydney Sixers | 180/5(20) | Perth Scorchers"));
    }
}
