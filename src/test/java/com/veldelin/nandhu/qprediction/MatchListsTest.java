/*
 * Seeds the Matches node in Firebase with hand-built match maps, then starts the home screen and
 * reads the Upcoming and Completed lists through StartApp's row helpers. Start times are written
 * the way the create screen stores them, as wall time in GMT+05:30 followed by that zone. This
 * lets tests set starts relative to the current time. CreateMatchTest reuses match, store and
 * home. The After method resets the default time zone that one test changes.
 */
package com.veldelin.nandhu.qprediction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.veldelin.nandhu.qprediction.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Upcoming and Completed lists, and opening a match from them. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    /**
     * Builds only the fields the lists read. The league is derived from the Id, so match 3 shows
     * as "League 3", and SafeTeam is empty.
     */
    static Map<String, Object> match(int id, String teams, String dateAndTime) {
        Map<String, Object> match = new HashMap<>();
        match.put("Id", String.valueOf(id));
        match.put("Match", teams);
        match.put("MatchLeague", "League " + id);
        match.put("DateAndTime", dateAndTime);
        match.put("SafeTeam", "");
        return match;
    }

    /**
     * Writes the whole Matches node in one setValue keyed by each map's Id, replacing earlier
     * matches. With duplicate Ids the last map wins, and with no arguments an empty map is
     * written.
     */
    static void store(Map<?, ?>... matches) {
        Map<String, Object> all = new HashMap<>();
        for (Map<?, ?> match : matches) {
            all.put((String) match.get("Id"), match);
        }
        FirebaseDatabase.getInstance().getReference("Matches").setValue(all);
    }

    /** Writes a small PNG image to the file. */
    static File png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A start time as CreateMatchActivity stores it: India's wall time and its zone. */
    static String dateAndTime(long start) {
        // For example, 07:00 UTC on 15 January 2031 is written as "01/15/31 12:30:00 GMT+05:30".
        java.text.SimpleDateFormat stored = new java.text.SimpleDateFormat("MM/dd/yy HH:mm:ss");
        stored.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        return stored.format(start) + " GMT+05:30";
    }

    @After
    public void restoreTimeZone() {
        // Passing null makes the next TimeZone.getDefault read the JVM's system zone again,
        // undoing the London zone one test sets.
        TimeZone.setDefault(null);
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle lets the Firebase listeners deliver the stored matches before the lists are
        // read.
        StartApp.idle();
        return home;
    }

    @Test
    public void upcomingListShowsOnlyFutureMatchesWithTheirCountdown() throws Exception {
        // London differs from the stored zone, so the countdown is only right if the app honours
        // the GMT+05:30 suffix rather than the device zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:30"));
        // The start is two days ahead at 12:30:00 in GMT+05:30, so the countdown has at least two
        // hour digits, hence \d{2,}.
        start.add(Calendar.DAY_OF_MONTH, 2);
        start.set(Calendar.HOUR_OF_DAY, 12);
        start.set(Calendar.MINUTE, 30);
        start.set(Calendar.SECOND, 0);
        store(match(1, "Chennai vs Mumbai", dateAndTime(start.getTimeInMillis())),
                match(2, "India vs Pakistan", "01/02/20 10:00:00 GMT+05:30"));
        MainActivity home = home();

        // With a future match present, the heading reads "Select a Match" and the empty-state
        // image is hidden.
        assertEquals("Select a Match", ((TextView) home.findViewById(R.id.textview)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.image_radio).getVisibility());
        String row = rows(home.findViewById(R.id.recycle_feature)).get(0);
        assertEquals(1, rows(home.findViewById(R.id.recycle_feature)).size());
        assertTrue(row, row.startsWith("League 1 | Chennai | Mumbai | "));
        Matcher countdown = Pattern.compile("(\\d{2,})h (\\d{2})m (\\d{2})s").matcher(row);
        assertTrue(row, countdown.find());
        // Converts hours, minutes and seconds to seconds, so 49h 05m 10s is 176400 + 300 + 10 =
        // 176710, and allows five seconds of drift from the real remaining time.
        long shown = Long.parseLong(countdown.group(1)) * 3600 + Long.parseLong(countdown.group(2)) * 60
                + Long.parseLong(countdown.group(3));
        assertEquals((start.getTimeInMillis() - System.currentTimeMillis()) / 1000.0, shown, 5);
    }

    @Test
    public void upcomingRowCountsDownOnlyToItsOwnMatchAndThenSaysItStarted() throws Exception {
        // The holder is bound to row 0 and then rebound to row 1, and it must end up showing only
        // row 1's countdown. Match 2 is just under 72 hours away, so its hour field starts with 7.
        long now = System.currentTimeMillis();
        store(match(1, "Chennai vs Mumbai", dateAndTime(now + 2 * 86400000L)),
                match(2, "Delhi vs Punjab", dateAndTime(now + 3 * 86400000L)));
        RecyclerView upcoming = home().findViewById(R.id.recycle_feature);
        RecyclerView.ViewHolder row = StartApp.row(upcoming, 0);
        // The looper is advanced before and after the rebind, so a countdown left running from row
        // 0 would get a tick in which to overwrite the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        upcoming.getAdapter().bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        String shown = StartApp.texts(row.itemView);
        assertTrue(shown, shown.matches("League 2 \\| Delhi \\| Punjab \\| 7\\dh \\d\\dm \\d\\ds"));

        // A match 2.5 seconds away is listed as upcoming. The test sleeps in real time because the
        // app compares against the clock, and a fresh bind must then show "Match Started".
        long soon = System.currentTimeMillis() + 2500;
        store(match(1, "Chennai vs Mumbai", dateAndTime(soon)));
        upcoming = home().findViewById(R.id.recycle_feature);
        Thread.sleep(Math.max(0, soon - System.currentTimeMillis()) + 100);
        assertEquals("League 1 | Chennai | Mumbai | Match Started", rows(upcoming).get(0));
    }

    @Test
    public void upcomingListSaysSoWhenNoMatchIsAhead() {
        // With no matches stored, the heading switches to the empty message, the image shows and
        // Upcoming has no rows.
        store();
        MainActivity home = home();

        assertEquals("Matches Will Be Updated Soon", ((TextView) home.findViewById(R.id.textview)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_radio).getVisibility());
        assertTrue(rows(home.findViewById(R.id.recycle_feature)).isEmpty());
    }

    @Test
    public void completedListShowsTheFiveNewestPastMatchesNewestFirst() {
        // Seven past matches are dated 1 to 7 January 2020 and one is dated 2040. Completed keeps
        // the five newest past ones, 7 down to 3, newest first, and leaves out the future one.
        Map<?, ?>[] matches = new Map<?, ?>[8];
        for (int id = 1; id <= 7; id++) {
            matches[id - 1] = match(id, "Team" + id + "A vs Team" + id + "B", "01/0" + id + "/20 10:00:00 GMT+05:30");
        }
        matches[7] = match(8, "Future vs Match", "01/01/40 10:00:00 GMT+05:30");
        store(matches);
        MainActivity home = home();

        assertEquals(Arrays.asList("League 7 | Team7A | Team7B | Match Started", "League 6 | Team6A | Team6B | Match Started",
                "League 5 | Team5A | Team5B | Match Started", "League 4 | Team4A | Team4B | Match Started",
                "League 3 | Team3A | Team3B | Match Started"), rows(home.findViewById(R.id.recycle_completed)));
    }

    @Test
    public void teamLogosLoadOnlyForAnIndianSim() throws Exception {
        File logo = png(File.createTempFile("logo", ".png"));
        Map<String, Object> match = match(1, "India vs Pakistan", "01/02/20 10:00:00 GMT+05:30");
        // The logo points at a PNG on local disk through a file URI.
        match.put("Team1Logo", logo.toURI().toString());
        // The SIM country is set on each pass. With "us" the logo view must still be empty after a
        // second of looper time, and with "in" the image must eventually load.
        for (String country : new String[]{"us", "in"}) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso(country);
            store(match);
            RecyclerView completed = home().findViewById(R.id.recycle_completed);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ImageView team1logo = completed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.logo1);
            if (country.equals("us")) {
                assertNull(team1logo.getDrawable());
            } else {
                StartApp.waitFor(() -> team1logo.getDrawable() != null);
            }
        }
    }

    @Test
    public void tappingAMatchOpensItsTabsAndAsksForAnAdUnlessAdsArePaidFor() {
        store(match(1, "India vs Pakistan", "01/02/20 10:00:00 GMT+05:30"));
        MainActivity home = home();
        RecyclerView completed = home.findViewById(R.id.recycle_completed);

        // A Completed row opens TabActivity with type "complete" and the match in the "data"
        // extra. For this match with empty team fields, both tabs show their coming-soon views.
        StartApp.row(completed, 0).itemView.findViewById(R.id.card_deal).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("complete", opened.getStringExtra("type"));
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, opened).setup().get();
        assertEquals("1", tabs.MatchData().getId());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.coming_soon_1).getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.coming_soon_2).getVisibility());

        // With AD set to "success", the tap still starts an activity but logs no second ad
        // request.
        home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("AD", "success").commit();
        StartApp.row(completed, 0).itemView.findViewById(R.id.card_deal).performClick();
        assertFalse(shadowOf(home).getNextStartedActivity() == null);
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }
}
