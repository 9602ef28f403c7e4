/*
 * Fetches a match scorecard over the network and shows one innings at a time in a single
 * RecyclerView, with two team labels that switch between innings 0 and innings 1. onCreateView
 * takes the match from the host MatchDetailActivity, binds the views and wires both label taps,
 * then calls apiCall; pull-to-refresh calls apiCall again. apiCall requests the scorecard on an IO
 * thread and handles it on the main thread, where onNext stores it in scoreMain and builds the
 * list. The tap handlers read scoreMain, so they only do anything after a response with a full
 * scorecard has arrived.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelin.nandhu.qprediction.BallAdapter;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard.ScoreCardMain;
import com.veldelin.nandhu.qprediction.R;
import com.veldelin.nandhu.qprediction.TeamScoreAdapter;
import com.veldelin.nandhu.qprediction.api.ApiClient;
import com.veldelin.nandhu.qprediction.api.ApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import su.j2e.rvjoiner.JoinableAdapter;
import su.j2e.rvjoiner.JoinableLayout;
import su.j2e.rvjoiner.RvJoiner;

public class ScoreCardFragment extends Fragment {
    RecyclerView recyclerViewScore;
    Match match;
    MatchDetailActivity matchDetailActivity;
    /**
     * Null until onNext receives a response whose full scorecard is non-null; both tap handlers
     * and onNext read innings from it.
     */
    ScoreCardMain scoreMain;

    /**
     * Recreated on every rebuild of the list, so each tap or response replaces the whole adapter
     * instead of adding to the old one.
     */
    RvJoiner rvJoiner;
    TextView team1, team2, matchMsg;
    RelativeLayout parentLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scorecard_fragment_lay, container, false);
        // The cast means this fragment can only be hosted by MatchDetailActivity, and the match
        // reference is read once here.
        matchDetailActivity = (MatchDetailActivity) getActivity();
        match = matchDetailActivity.match;
        recyclerViewScore = view.findViewById(R.id.recycle_scorecard);
        recyclerViewScore.setLayoutManager(new LinearLayoutManager(getActivity()));

        team1 = view.findViewById(R.id.team1);
        parentLayout = view.findViewById(R.id.parent_score);
        progressBar = view.findViewById(R.id.load_scoreca_data_data);
        // Shown until the first request ends, when onError or onComplete hides it.
        progressBar.setVisibility(View.VISIBLE);
        matchMsg = view.findViewById(R.id.match_msg);
        team2 = view.findViewById(R.id.team2);
        swipeRefreshLayout = view.findViewById(R.id.swipe_live);

        // Tapping the first label shows innings 0: it recolours both labels and rebuilds the list
        // from that innings.
        team1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception in this block is swallowed, so the views stay as they were. This
                // covers a tap before any data (scoreMain is null), a missing innings or an
                // unparseable colour string, because Color.parseColor throws
                // IllegalArgumentException.
                try {

                    if (scoreMain.getFullScorecard().getInnings().get(0) != null) {

                        matchMsg.setVisibility(View.GONE);

                        // A label is coloured and named only when the innings team's short name
                        // equals the home or away short name. With no match, the label keeps its
                        // previous text and colour.
                        if (scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                            team1.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
                            team1.setText(scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName());
                        } else if (scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                            team1.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
                            team1.setText(scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName());
                        }

                        if (scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                            team2.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
                            team2.setText(scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName());
                        } else if (scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                            team2.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
                            team2.setText(scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName());
                        }

                        // Five sections are joined in order: team summary, the score_structure
                        // header, the ScoreAdapter rows, the bowler_title header and the
                        // BallAdapter rows. The trailing 0 or the 0 before match tells each
                        // adapter which innings index it has.
                        rvJoiner = new RvJoiner();
                        rvJoiner.add(new JoinableAdapter(new TeamScoreAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(0), match, 0)));
                        rvJoiner.add(new JoinableLayout(R.layout.score_structure));
                        rvJoiner.add(new JoinableAdapter(new ScoreAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(0), 0, match)));
                        rvJoiner.add(new JoinableLayout(R.layout.bowler_title));
                        rvJoiner.add(new JoinableAdapter(new BallAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(0), 0, match)));

                        // Setting a new joined adapter replaces whatever innings was shown before.
                        recyclerViewScore.setAdapter(rvJoiner.getAdapter());
                    } else {
                        matchMsg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }
        });
        // Mirrors the first label's handler with innings index 1. Both labels are still
        // recoloured, so tapping either label keeps the two labels in step with the stored
        // scorecard.
        team2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Reaching the else branch needs the list to hold a null at index 1. For a
                    // standard List that is too short, get throws instead, and the catch below
                    // leaves the message hidden or shown as before.
                    if (scoreMain.getFullScorecard().getInnings().get(1) != null) {

                        matchMsg.setVisibility(View.GONE);

                        if (scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                            team1.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
                            team1.setText(scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName());
                        } else if (scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                            team1.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
                            team1.setText(scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName());
                        }

                        if (scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                            team2.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
                            team2.setText(scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName());
                        } else if (scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                            team2.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
                            team2.setText(scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName());
                        }

                        rvJoiner = new RvJoiner();
                        rvJoiner.add(new JoinableAdapter(new TeamScoreAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(1), match, 1)));
                        rvJoiner.add(new JoinableLayout(R.layout.score_structure));
                        rvJoiner.add(new JoinableAdapter(new ScoreAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(1), 1, match)));
                        rvJoiner.add(new JoinableLayout(R.layout.bowler_title));
                        rvJoiner.add(new JoinableAdapter(new BallAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(1), 1, match)));

                        recyclerViewScore.setAdapter(rvJoiner.getAdapter());
                    } else {
                        matchMsg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        });
        // The first request starts as soon as the view is built, and the progress bar made visible
        // above stays up until it ends.
        apiCall();

        // A pull reissues the same request. The spinner is cleared only in onError or onComplete,
        // so it stays until the request ends.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiCall();
            }
        });
        return view;
    }

    /**
     * Needs matchDetailActivity, which onCreateView sets, so it must not be called before the view
     * exists. Each call subscribes a new request, and results are delivered in whatever order they
     * finish.
     */
    public void apiCall() {

        // The series id and match id are turned into strings to form the request. Work runs on the
        // IO scheduler, and callbacks run on the main thread so they can touch views directly.
        ApiClient.getClientMatch().create(ApiInterface.class).getScoreCardDetails(String.valueOf(matchDetailActivity.match.getSeries().getId()), String.valueOf(matchDetailActivity.match.getId())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ScoreCardMain>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ScoreCardMain scoreCardMain) {
                // A response without a full scorecard hides the whole score layout and shows the
                // message instead. scoreMain keeps any earlier scorecard, so label taps can still
                // show the old data.
                if (scoreCardMain.getFullScorecard() == null) {
                    parentLayout.setVisibility(View.GONE);
                    matchMsg.setVisibility(View.VISIBLE);
                } else {
                    parentLayout.setVisibility(View.VISIBLE);
                    matchMsg.setVisibility(View.GONE);
                    // Stored before the innings are read, so later label taps use this latest
                    // response.
                    scoreMain = scoreCardMain;
                    Log.d("scorecardim", "" + scoreCardMain.getFullScorecard().getInnings().size());
                    // Innings 0 and innings 1 are handled in separate try blocks, so a failure in
                    // one does not stop the other. Unlike the tap handlers, each block sets only
                    // its own label.
                    try {
                        if (scoreCardMain.getFullScorecard().getInnings().get(0) != null) {

                            if (scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                                team1.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
                                team1.setText(scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName());
                            } else if (scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                                team1.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
                                team1.setText(scoreMain.getFullScorecard().getInnings().get(0).getTeam().getShortName());
                            }
                            // This list is built first. If innings 1 also exists, the block below
                            // replaces it, so after a refresh the second innings is shown whenever
                            // both are present.
                            rvJoiner = new RvJoiner();
                            rvJoiner.add(new JoinableAdapter(new TeamScoreAdapter(getActivity(), scoreCardMain.getFullScorecard().getInnings().get(0), match, 0)));
                            rvJoiner.add(new JoinableLayout(R.layout.score_structure));
                            rvJoiner.add(new JoinableAdapter(new ScoreAdapter(getActivity(), scoreCardMain.getFullScorecard().getInnings().get(0), 0, match)));
                            rvJoiner.add(new JoinableLayout(R.layout.bowler_title));
                            rvJoiner.add(new JoinableAdapter(new BallAdapter(getActivity(), scoreCardMain.getFullScorecard().getInnings().get(0), 0, match)));

                            recyclerViewScore.setAdapter(rvJoiner.getAdapter());
                        }

                    } catch (Exception e) {

                    }

                    // With only one innings, get(1) usually throws and this block is skipped,
                    // leaving innings 0 on screen and the second label unchanged.
                    try {
                        if (scoreCardMain.getFullScorecard().getInnings().get(1) != null) {

                            if (scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                                team2.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
                                team2.setText(scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName());
                            } else if (scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                                team2.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
                                team2.setText(scoreMain.getFullScorecard().getInnings().get(1).getTeam().getShortName());
                            }

                            // Built the same way as the innings 0 list but with index 1, and it
                            // becomes the adapter the user sees after the response.
                            rvJoiner = new RvJoiner();
                            rvJoiner.add(new JoinableAdapter(new TeamScoreAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(1), match, 1)));
                            rvJoiner.add(new JoinableLayout(R.layout.score_structure));
                            rvJoiner.add(new JoinableAdapter(new ScoreAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(1), 1, match)));
                            rvJoiner.add(new JoinableLayout(R.layout.bowler_title));
                            rvJoiner.add(new JoinableAdapter(new BallAdapter(getActivity(), scoreMain.getFullScorecard().getInnings().get(1), 1, match)));

                            recyclerViewScore.setAdapter(rvJoiner.getAdapter());
                        }

                    } catch (Exception e) {

                    }
                }


            }

            // On failure the current views and scoreMain are left unchanged, and both loading
            // indicators are cleared so the user can pull to retry.
            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }

            // Clears the same indicators as onError, so whichever way the request ends, neither
            // the spinner nor the progress bar stays visible.
            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });

    }
}
