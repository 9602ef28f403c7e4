/*
 * Robolectric tests for the two tabs of a match screen. Each test builds a match map, stores it,
 * and opens it through the home screen's Completed list. It then checks what the Contests tab
 * lists, writes and rejects, and what the Safe Team tab shows. The helpers run in a fixed order:
 * open, then fillContestDialog for adds, then read to inspect the database. Each of them calls
 * StartApp.idle before returning, so queued main-thread work has run before the assertions.
 */
package com.veldelin.nandhu.qprediction;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.veldelin.nandhu.qprediction.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A match's Contests tab (list, add, copy a code) and its Safe Team tab. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {
    /**
     * Dialog inputs in the order fillContestDialog fills them and the error test indexes them:
     * code, size, entry fee, winning amount, winners. Value arrays must follow this order, so
     * "NEW3", "50", "25", "1000", "5" means size 50, fee 25, amount 1000 and 5 winners, as the
     * stored map in the add test shows.
     */
    private static final int[] FIELDS = {R.id.contest_code, R.id.contest_size, R.id.entry_fees, R.id.winning_amt, R.id.total_winners};

    /**
     * Holds the Safe Team image file, and JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens a stored match from the Completed list, as a user does. */
    static TabActivity open(Map<String, Object> match) {
        MatchListsTest.store(match);
        MainActivity home = MatchListsTest.home();
        // The click does not launch the screen under Robolectric; it records the intent on the
        // home activity's shadow.
        StartApp.row(home.findViewById(R.id.recycle_completed), 0).itemView.performClick();
        // The tab screen is built from exactly the intent that the list row sent, so whatever the
        // row passes is what the tabs receive.
        Intent opened = shadowOf(home).getNextStartedActivity();
        // setup() drives the activity through create, start and resume before the tabs are
        // inspected.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, opened).setup().get();
        StartApp.idle();
        return tabs;
    }

    static Map<String, Object> pastMatch(int contests) {
        Map<String, Object> match = MatchListsTest.match(1, "India vs Pakistan", "01/02/20 10:00:00 GMT+05:30");
        Map<String, Object> all = new HashMap<>();
        // With contests = 0 the loop adds nothing, and the match gets an empty Contest map.
        for (int id = 1; id <= contests; id++) {
            // Every field is derived from the id; for id 2 this gives CODE2, size "102", winners
            // "2", fee "22" and amount "902", which is the second expected row in the listing
            // test.
            all.put(String.valueOf(id), new HashMap<>(Map.of("Id", String.valueOf(id), "ContestCode", "CODE" + id,
                    "ContestSize", "10" + id, "TotalWinners", "" + id, "EntryFees", "2" + id, "WinningAmount", "90" + id)));
        }
        match.put("Contest", all);
        return match;
    }

    static Object read(String path) {
        // A one-element array lets the anonymous listener hand its value out, because a captured
        // local must be effectively final.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The listener stays registered after this. The result is whatever onDataChange stored by
        // the time idle returns, and null if no callback ran or the path holds nothing.
        StartApp.idle();
        return value[0];
    }

    /**
     * At least five values are required, or indexing past the end of values throws. The dialog is
     * returned after submit so callers can check whether it closed.
     */
    static Dialog fillContestDialog(TabActivity tabs, String... values) {
        tabs.findViewById(R.id.fab_risk).performClick();
        // This is the dialog that the floating button click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) dialog.findViewById(FIELDS[i])).setText(values[i]);
        }
        dialog.findViewById(R.id.submit).performClick();
        StartApp.idle();
        return dialog;
    }

    @Test
    public void contestsTabListsTheMatchContests() {
        TabActivity tabs = open(pastMatch(2));

        // Rows come in contest id order. Each row lists the code, the Copy label, then size,
        // winning amount, entry fee and winners, for example 101, 901, 21 and 1 for id 1.
        assertEquals(Arrays.asList("CODE1 | Copy | Contest Size | 101 | Winning Amount | 901 | Entry Fee | 21 | Winners | 1",
                "CODE2 | Copy | Contest Size | 102 | Winning Amount | 902 | Entry Fee | 22 | Winners | 2"),
                rows(tabs.findViewById(R.id.recycle_contest)));
        // This message is hidden because the match has contests.
        assertEquals(View.GONE, tabs.findViewById(R.id.coming_soon_1).getVisibility());
    }

    @Test
    public void addedContestIsStoredUnderTheNextIdAndListed() {
        TabActivity tabs = open(pastMatch(2));
        Dialog dialog = fillContestDialog(tabs, "NEW3", "50", "25", "1000", "5");
        // Advances the main looper clock by 500 ms so delayed posts from the submit run before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // With ids 1 and 2 already stored, the new contest goes under key "3" and carries Id "3".
        assertEquals(Map.of("Id", "3", "ContestCode", "NEW3", "ContestSize", "50", "TotalWinners", "5",
                "EntryFees", "25", "WinningAmount", "1000"), read("Matches/1/Contest/3"));
        assertFalse(dialog.isShowing());
        RecyclerView list = tabs.findViewById(R.id.recycle_contest);
        assertEquals(3, rows(list).size());
        assertTrue(rows(list).get(2).startsWith("NEW3 | "));
    }

    @Test
    public void contestIdsGoOnPastNine() {
        // Nine existing contests push the next ids to 10 and 11. Read as text, "9" sorts after
        // "10", so this catches an id chosen by text order.
        TabActivity tabs = open(pastMatch(9));
        fillContestDialog(tabs, "NEW10", "50", "25", "1000", "5");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        fillContestDialog(tabs, "NEW11", "50", "25", "1000", "5");

        assertEquals("NEW10", ((Map<?, ?>) read("Matches/1/Contest/10")).get("ContestCode"));
        assertEquals("NEW11", ((Map<?, ?>) read("Matches/1/Contest/11")).get("ContestCode"));
    }

    @Test
    public void anEmptyContestFieldShowsItsErrorAndWritesNothing() {
        String[] errors = {"Enter Contest Code", "Enter Contest Size", "Enter Entry Fee", "Enter Winning Amount", "Enter Total Winners"};
        TabActivity tabs = open(pastMatch(0));
        for (int empty = 0; empty < FIELDS.length; empty++) {
            String[] values = {"C", "1", "2", "3", "4"};
            // A single space rather than an empty string, so this passes only if input that is
            // only whitespace counts as empty.
            values[empty] = " ";
            Dialog dialog = fillContestDialog(tabs, values);

            // errors shares its index with FIELDS, so each blank field must show its own message.
            assertEquals(errors[empty], ((EditText) dialog.findViewById(FIELDS[empty])).getError().toString());
            assertTrue(dialog.isShowing());
            // Closes the rejected dialog before the next pass opens a fresh one.
            dialog.dismiss();
        }
        // None of the five rejected submits may have written a contest, and pastMatch(0) stored
        // none.
        assertNull(read("Matches/1/Contest"));
    }

    @Test
    public void copyPutsTheContestCodeOnTheClipboard() {
        TabActivity tabs = open(pastMatch(1));
        // Clicks the Copy view inside the first row, not the row itself.
        StartApp.row(tabs.findViewById(R.id.recycle_contest), 0).itemView.findViewById(R.id.copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) tabs.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied CODE1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void safeTeamTabSaysComingSoonWithoutAnImage() {
        // pastMatch(0) sets no SafeTeam entry.
        TabActivity tabs = open(pastMatch(0));

        assertEquals(View.VISIBLE, tabs.findViewById(R.id.coming_soon_2).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.safe_image).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.homeprogress1).getVisibility());
    }

    @Test
    public void safeTeamTabLoadsTheImageAndHidesTheProgressBar() throws Exception {
        File image = MatchListsTest.png(folder.newFile("safe.png"));
        Map<String, Object> match = pastMatch(0);
        // The stored SafeTeam value is a file: URI that points at the temporary image.
        match.put("SafeTeam", image.toURI().toString());
        TabActivity tabs = open(match);

        assertEquals(View.GONE, tabs.findViewById(R.id.coming_soon_2).getVisibility());
        // The image loads asynchronously, so the test waits until the progress bar is gone before
        // it checks the drawable.
        StartApp.waitFor(() -> tabs.findViewById(R.id.homeprogress1).getVisibility() == View.GONE);
        assertNotNull(((ImageView) tabs.findViewById(R.id.safe_image)).getDrawable());
    }
}
