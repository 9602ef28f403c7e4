/*
 * Exercises the Live path end to end. Before each test the score API is served from
 * example/scores.json, and after each test it is stopped. The helpers open the home screen, wait
 * for the Live list's adapter, and tap a row. They then build MatchDetailActivity from the Intent
 * the tap started. Its two tabs are found among the activity's fragments and read view by view. In
 * the data, row 0 is a match in progress with scores and row 1 is one not yet started.
 */
package com.veldelin.nandhu.qprediction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldelin.nandhu.qprediction.LiveMatchClasses.LiveMatchDetailFrag;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.MatchDetailActivity;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.ScoreCardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import scoreapi.ScoreApiServer;

import static com.veldelin.nandhu.qprediction.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Live list, a live match's detail and its scorecard, from the score API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchesTest {
    /**
     * The server is started before each test and stopped after it. The error test stops it early
     * so that refresh calls fail.
     */
    private ScoreApiServer scoreApi;

    @Before
    public void serveScores() throws Exception {
        scoreApi = StartApp.serveScores("example/scores.json");
    }

    @After
    public void stopScoreApi() {
        scoreApi.stop();
    }

    /** The home screen's Live list, once the score API has answered. */
    private static RecyclerView liveList(MainActivity home) throws Exception {
        RecyclerView live = home.findViewById(R.id.recycle_live);
        // The adapter is set only when the API response reaches the main thread, so its presence
        // marks the list as loaded.
        StartApp.waitFor(() -> live.getAdapter() != null);
        return live;
    }

    /** Taps a match of the Live list on the home screen and opens the screen that the tap starts. */
    private static MatchDetailActivity open(int position) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView live = liveList(home);
        // StartApp.row creates and binds a holder off-screen. Clicking it still starts the detail
        // screen from home, because the tap's handling comes with the binding.
        StartApp.row(live, position).itemView.findViewById(R.id.card_match).performClick();
        // Robolectric records the started Intent instead of launching it, so the detail activity
        // is built from that Intent together with its match extra.
        Intent opened = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MatchDetailActivity.class, opened).setup().get();
    }

    /** The view of the tab that shows the given fragment. */
    private static View tab(MatchDetailActivity detail, Class<?> fragment) {
        // Returns the view of the first fragment of the given class. The AssertionError signals
        // that setup did not create that tab.
        for (Fragment shown : detail.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                return shown.getView();
            }
        }
        throw new AssertionError("no " + fragment);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Throws ClassCastException if the background is anything other than a ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Swipes to refresh, and waits for the call to end the refresh. */
    private static void refresh(View screen) throws Exception {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_live);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The wait ends only when the app's callback calls setRefreshing(false), which happens on
        // success and, as the error test shows, on failure.
        StartApp.waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void liveListShowsTheApiMatchesAndOpensOne() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView live = liveList(home);

        // Row text follows the row's visible TextViews in layout order. The second match has no
        // scores yet, so its score views add nothing to its line.
        assertEquals(Arrays.asList("Big Bash League | Sydney Sixers | 180/5(20) | Perth Scorchers | 95/3(11.2) | "
                        + "Dec 10, 2026 1:45 PM | Scorchers need 86 runs from 52 balls",
                "Big Bash League | Melbourne Stars | Brisbane Heat | Dec 12, 2026 1:45 PM | Match starts at 7:45 PM local time"),
                rows(live));
        View row = StartApp.row(live, 0).itemView;
        // The first team's name text and colour bar both use the first team's colour from the
        // data, and the second team's use the second colour.
        assertEquals(Color.parseColor("#E91E63"), ((TextView) row.findViewById(R.id.team1lname)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF6F00"), ((TextView) row.findViewById(R.id.team2name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#E91E63"), background(row.findViewById(R.id.color1)));
        assertEquals(Color.parseColor("#FF6F00"), background(row.findViewById(R.id.color2)));

        row.findViewById(R.id.card_match).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The first tap logs one ad request. After MyPref's AD value is set to "success", a second
        // tap logs none, so that value switches ad requests off.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
        home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("AD", "success").commit();
        StartApp.row(live, 0).itemView.findViewById(R.id.card_match).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void liveDetailShowsTeamsScoresBattersAndBowler() throws Exception {
        MatchDetailActivity detail = open(0);
        View screen = tab(detail, LiveMatchDetailFrag.class);
        // The detail panel stays hidden until the data has been applied, so its visibility serves
        // as the readiness signal.
        StartApp.waitFor(() -> screen.findViewById(R.id.relative_parent).getVisibility() == View.VISIBLE);

        assertEquals("Scorchers need 86 runs from 52 balls", text(screen, R.id.match_summary));
        assertEquals("Sydney Sixers", text(screen, R.id.color1));
        assertEquals(Color.parseColor("#E91E63"), background(screen.findViewById(R.id.color1)));
        assertEquals("Perth Scorchers", text(screen, R.id.color2));
        assertEquals(Color.parseColor("#FF6F00"), background(screen.findViewById(R.id.color2)));
        assertEquals("SIX 180/5 (20) SCO 95/3 (11.2)", text(screen, R.id.teamshort_home) + " " + text(screen, R.id.score_home)
                + " " + text(screen, R.id.teamshort_away) + " " + text(screen, R.id.score_away));
        assertEquals("Josh Inglis 41 28 146.43", text(screen, R.id.batsman1) + " " + text(screen, R.id.run1) + " "
                + text(screen, R.id.ball1) + " " + text(screen, R.id.strikerate1));
        // The second batter's name carries an asterisk in the data, and that batter is the one
        // shown in green while the other stays grey.
        assertEquals("Ashton Turner* 12 9 133.33", text(screen, R.id.batsman2) + " " + text(screen, R.id.run2) + " "
                + text(screen, R.id.ball2) + " " + text(screen, R.id.strikerate2));
        assertEquals(detail.getResources().getColor(R.color.greytext), ((TextView) screen.findViewById(R.id.batsman1)).getCurrentTextColor());
        assertEquals(detail.getResources().getColor(R.color.green), ((TextView) screen.findViewById(R.id.batsman2)).getCurrentTextColor());
        assertEquals("Sean Abbott 2.2 1 19 8.14", text(screen, R.id.bowlername) + " " + text(screen, R.id.over) + " "
                + text(screen, R.id.bowlerwick) + " " + text(screen, R.id.bowlerrun) + " " + text(screen, R.id.bowlerer));
        // The banner is visible because the AD preference is unset in this test. The next test
        // sets it and sees the banner gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.startAppBannerlive).getVisibility());
        // A refresh on this tab must also end, which shows the callback clears the spinner after a
        // successful call.
        refresh(screen);
    }

    @Test
    public void upcomingMatchShowsTheMessageAndNoBanner() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("AD", "success").commit();
        View screen = tab(open(1), LiveMatchDetailFrag.class);
        // For a match not yet started, the progress text turning GONE marks the end of loading.
        // The message then shows and the score panel stays hidden.
        StartApp.waitFor(() -> screen.findViewById(R.id.progresstext).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.match_msg).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relative_parent).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.startAppBannerlive).getVisibility());
    }

    @Test
    public void scorecardShowsTheLatestInningsAndSwitchesInnings() throws Exception {
        View screen = tab(open(0), ScoreCardFragment.class);
        RecyclerView scorecard = screen.findViewById(R.id.recycle_scorecard);
        StartApp.waitFor(() -> scorecard.getAdapter() != null);
        // One more idle runs any main-thread work posted along with the adapter, before the rows
        // are read.
        StartApp.idle();

        // By default the innings in progress, the second team's, is shown. Its rows are a title, a
        // batting header, the batters, a bowling header and the bowlers.
        assertEquals(Arrays.asList("SCO | 95-3 (11.2)", "Batsman | R | B | 4s | 6s | SR",
                "Josh Inglis | 41 | 28 | 4 | 2 | 146.43 | not out", "Bowler | R | W | O", "Sean Abbott | 19 | 1 | 2.2"),
                rows(scorecard));
        // The innings title takes the batting side's colour, while the bowler's row uses the
        // bowling side's colour.
        assertEquals(Color.parseColor("#FF6F00"), background(StartApp.row(scorecard, 0).itemView.findViewById(R.id.title_scorc)));
        assertEquals(Color.parseColor("#E91E63"),
                ((TextView) StartApp.row(scorecard, 4).itemView.findViewById(R.id.ball_bowler)).getCurrentTextColor());
        assertEquals("SIX SCO", text(screen, R.id.team1) + " " + text(screen, R.id.team2));
        assertEquals(Color.parseColor("#E91E63"), background(screen.findViewById(R.id.team1)));

        // Tapping the first team switches to its innings. A batter who has not batted shows dashes
        // and "Not Batted". Tapping the second team switches back.
        screen.findViewById(R.id.team1).performClick();
        assertEquals(Arrays.asList("SIX | 180-5 (20)", "Batsman | R | B | 4s | 6s | SR",
                "Josh Philippe | 64 | 40 | 6 | 3 | 160.00 | c Inglis b Richardson", "Ben Dwarshuis | - | - | - | - | - | Not Batted",
                "Bowler | R | W | O", "Jhye Richardson | 31 | 2 | 4"), rows(scorecard));
        screen.findViewById(R.id.team2).performClick();
        assertEquals("SCO | 95-3 (11.2)", rows(scorecard).get(0));
        refresh(screen);
    }

    @Test
    public void scorecardOfAMatchWithoutOneShowsTheMessage() throws Exception {
        View screen = tab(open(1), ScoreCardFragment.class);
        // For a match with no scorecard, the loader turning GONE marks the end of loading. The
        // message is then shown in place of the score panel.
        StartApp.waitFor(() -> screen.findViewById(R.id.load_scoreca_data_data).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.match_msg).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.parent_score).getVisibility());
    }

    @Test
    @Config(qualifiers = "fr")
    public void liveListShowsItsStartTimesInAnotherLanguage() throws Exception {
        RecyclerView live = liveList(Robolectric.buildActivity(MainActivity.class).setup().get());

        // Only the day, year and time are checked, so the month text is free to follow the French
        // locale.
        assertTrue(rows(live).get(0), rows(live).get(0).contains(" 10, 2026 1:45 PM | "));
    }

    @Test
    public void scoreApiErrorEndsTheRefreshOfBothTabs() throws Exception {
        // The server is stopped after the detail screen has opened, so both tabs' refresh calls
        // fail. Each refresh must still end, and the scorecard loader ends up hidden.
        MatchDetailActivity detail = open(0);
        scoreApi.stop();
        refresh(tab(detail, LiveMatchDetailFrag.class));
        View screen = tab(detail, ScoreCardFragment.class);
        refresh(screen);

        assertEquals(View.GONE, screen.findViewById(R.id.load_scoreca_data_data).getVisibility());
    }
}
