/*
 * Drives the match-creation screen as an admin would and then reads back what was written under
 * Matches in Firebase. The screen's text fields are filled first, then a date and a time are
 * picked through their dialogs, and then the create button is pressed. Each step idles the main
 * looper, so dialog callbacks and database writes settle before the next step. Seeding, reading
 * and home-screen helpers come from MatchListsTest and MatchTabsTest, so stored matches also
 * appear in the home lists checked afterwards.
 */
package com.veldelin.nandhu.qprediction;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.veldelin.nandhu.qprediction.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The admin creates a match, which then shows in the home screen's lists. */
@RunWith(RobolectricTestRunner.class)
public class CreateMatchTest {
    /**
     * The order matters here: the first entry receives the teams text, and the other nine pair by
     * index with the stored keys in the first test, so FIELDS[i + 1] maps to keys[i].
     */
    private static final int[] FIELDS = {R.id.match, R.id.match_league, R.id.team1_logo, R.id.team2_logo, R.id.match_info,
            R.id.risk_team, R.id.safe_team, R.id.premiumteam1, R.id.premiumteam2, R.id.premiumteam3};

    /**
     * Every field except the match name gets "f" followed by its own resource id, so each stored
     * value is distinct and can be traced back to its field.
     */
    private static void create(CreateMatchActivity admin, String teams, int year, int hour) {
        for (int field : FIELDS) {
            ((EditText) admin.findViewById(field)).setText(field == R.id.match ? teams : "f" + field);
        }
        pickDate(admin, year);
        pickTime(admin, hour);
        admin.findViewById(R.id.buttonclick).performClick();
        StartApp.idle();
    }

    /**
     * The date field opens its dialog on a touch-down event rather than a click, which is why an
     * ACTION_DOWN event is dispatched. The dialog is then set to 15 January of the given year,
     * where month 0 is January, and confirmed.
     */
    private static void pickDate(CreateMatchActivity admin, int year) {
        admin.findViewById(R.id.match_date).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(year, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
    }

    /**
     * The time field opens its dialog on a click. The minute is always 5, and the screen writes it
     * without padding, so hour 9 shows as "9:5:00".
     */
    private static void pickTime(CreateMatchActivity admin, int hour) {
        admin.findViewById(R.id.match_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
    }

    @Test
    public void createdMatchIsStoredUnderTheNextIdAndListed() {
        // Matches with Ids 1 and 2 already exist, so the created match must be stored under Id 3
        // and the next one under Id 4.
        MatchListsTest.store(MatchListsTest.match(1, "India vs Pakistan", "01/02/20 10:00:00 GMT+05:30"),
                MatchListsTest.match(2, "England vs Ireland", "01/03/20 10:00:00 GMT+05:30"));
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), CreateMatchActivity.class);
        CreateMatchActivity admin = Robolectric.buildActivity(CreateMatchActivity.class, launch).setup().get();
        StartApp.idle();

        create(admin, "Chennai vs Mumbai", 2031, 9);
        assertEquals("01/15/31", ((EditText) admin.findViewById(R.id.match_date)).getText().toString());
        assertEquals("9:5:00", ((EditText) admin.findViewById(R.id.match_time)).getText().toString());
        Map<String, Object> stored = new HashMap<>();
        stored.put("Id", "3");
        stored.put("Match", "Chennai vs Mumbai");
        stored.put("DateAndTime", "01/15/31 9:5:00 GMT+05:30");
        // No field on the screen fills SlideImage, and it is still stored, as an empty string.
        stored.put("SlideImage", "");
        String[] keys = {"MatchLeague", "Team1Logo", "Team2Logo", "MatchInfo", "RiskTeam", "SafeTeam", "PremiumTeam1",
                "PremiumTeam2", "PremiumTeam3"};
        for (int i = 0; i < keys.length; i++) {
            stored.put(keys[i], "f" + FIELDS[i + 1]);
        }
        assertEquals(stored, MatchTabsTest.read("Matches/3"));

        // Year 2021 is in the past, so this match lands in Completed while the 2031 one is in
        // Upcoming. Hour 21 is kept in 24-hour form in the stored time.
        create(admin, "Delhi vs Punjab", 2021, 21);
        assertEquals("01/15/21 21:5:00 GMT+05:30", ((Map<?, ?>) MatchTabsTest.read("Matches/4")).get("DateAndTime"));
        MainActivity home = MatchListsTest.home();
        assertTrue(rows(home.findViewById(R.id.recycle_feature)).get(0).contains("Chennai | Mumbai"));
        assertTrue(rows(home.findViewById(R.id.recycle_completed)).get(0).contains("Delhi | Punjab"));
    }

    @Test
    public void matchIsStoredOnlyWithItsDateAndTimeInWhicheverOrderPicked() {
        // Clicking create with only a date picked sets an error on the time field and writes
        // nothing. Picking the time and then a new date stores the latest date, whichever order
        // the two pickers were used in.
        MatchListsTest.store();
        CreateMatchActivity admin = Robolectric.buildActivity(CreateMatchActivity.class).setup().get();
        StartApp.idle();
        pickDate(admin, 2031);
        admin.findViewById(R.id.buttonclick).performClick();
        StartApp.idle();
        assertEquals("Select Match Time", ((EditText) admin.findViewById(R.id.match_time)).getError().toString());
        // The empty store left the Matches node reading as null, and the failed create did not
        // change that.
        assertNull(MatchTabsTest.read("Matches"));

        pickTime(admin, 9);
        pickDate(admin, 2032);
        admin.findViewById(R.id.buttonclick).performClick();
        StartApp.idle();
        assertEquals("01/15/32 9:5:00 GMT+05:30", ((Map<?, ?>) MatchTabsTest.read("Matches/1")).get("DateAndTime"));
    }
}
