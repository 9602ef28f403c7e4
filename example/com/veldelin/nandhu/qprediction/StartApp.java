package com.veldelin.nandhu.qprediction;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.veldelin.nandhu.qprediction.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import scoreapi.ScoreApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its users do, from its launcher activity, with Robolectric as its host: the Firebase
 * stand-in holds example/firebase.json, the score API stand-in serves example/scores.json on this machine,
 * and the home screen's three lists are printed.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The score API server starts before the activity is built, so the app's API client reads
        // this server's URL and not the local default.
        ScoreApiServer scoreApi = serveScores("example/scores.json");
        loadFirebase("example/firebase.json");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] lists = {home.findViewById(R.id.recycle_feature), home.findViewById(R.id.recycle_completed),
                home.findViewById(R.id.recycle_live)};
        // The Live list gets its adapter only once the score API answers on another thread, so the
        // test waits on that list before reading all three.
        waitFor(() -> lists[2].getAdapter() != null);
        String[] titles = {"Upcoming", "Completed", "Live"};
        for (int i = 0; i < lists.length; i++) {
            System.out.println("== " + titles[i]);
            for (String row : rows(lists[i])) {
                System.out.println("  " + row);
            }
        }
        // Stops the server so its port and thread do not outlive the run.
        scoreApi.stop();
    }

    /** Starts the score API stand-in over a data file and points the app's setting at it. */
    public static ScoreApiServer serveScores(String dataFile) throws IOException {
        ScoreApiServer server = new ScoreApiServer(new FileReader(dataFile));
        // start() returns the base URL, and it must be set before the app builds any client,
        // because getClientMatch reads it on each call.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
        return server;
    }

    /** Puts a JSON data file's contents into the Firebase stand-in. */
    public static void loadFirebase(String dataFile) throws IOException {
        try (FileReader reader = new FileReader(dataFile)) {
            Map<?, ?> data = new Gson().fromJson(reader, Map.class);
            for (Map.Entry<?, ?> entry : data.entrySet()) {
                // Each top-level key of the file becomes a database path, and its whole value is
                // written there.
                FirebaseDatabase.getInstance().getReference((String) entry.getKey()).setValue(entry.getValue());
            }
        }
        // Runs the main looper so the listeners that the writes trigger have run before the caller
        // goes on.
        idle();
    }

    /**
     * Runs every task that is due on the main looper, without moving its clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (the score API answers on another thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 seconds, so a call that never ends fails the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep lets the answering thread progress, and idleFor moves the looper clock 20
            // ms so tasks it posted with a delay can run.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The texts that a list shows, a line for each row. */
    public static List<String> rows(RecyclerView list) {
        List<View> views = new ArrayList<>();
        // A list with no adapter yet yields an empty list and no exception.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            views.add(row(list, i).itemView);
        }
        // All rows are bound before the one idle, so work that a bind posts has settled before any
        // text is read.
        idle();
        List<String> rows = new ArrayList<>();
        for (View view : views) {
            rows.add(texts(view));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The visible texts of a view and its children, joined with " | ". */
    public static String texts(View view) {
        // A hidden view gives "", and so do all its children, so hidden texts never show in a row.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // Empty texts are skipped so no doubled or leading " | " appears.
            if (!text.isEmpty()) {
                texts.append(texts.length() > 0 ? " | " : "").append(text);
            }
        }
        return texts.toString();
    }
}
