/*
 * Shows live details for the match held by the hosting MatchDetailActivity. On creation and on
 * every swipe-to-refresh it requests the match details in the background and fills the score panel
 * on the main thread. The panel stays hidden until a response arrives for a match whose status is
 * not UPCOMING; for an upcoming match a message view is shown instead. The loading indicators are
 * cleared only when the request finishes or fails. A banner ad is hidden or shown from a flag in
 * the same shared preferences file that MatchAdapter reads.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.MainMatchDetails;
import com.veldelin.nandhu.qprediction.R;
import com.veldelin.nandhu.qprediction.api.ApiClient;
import com.veldelin.nandhu.qprediction.api.ApiInterface;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveMatchDetailFrag extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Hosting activity, cast in onCreateView. Its match supplies the series id, match id and
     * status that apiCall reads, so it must be set before the first request.
     */
    MatchDetailActivity matchDetailActivity;
    TextView batsman1, batsman2, run1, run2, ball1, ball2, strike1, strike2, bowlername, bowlerover, bowlerwick, bowlerrun, bowlerer;
    ProgressBar progressBar;
    RelativeLayout relativeParent;
    TextView matchMsg;
    TextView matchSummary;
    TextView teamShortHome ,teamShortAway,scoreHome,scoreAway ,color1,color2,progresstext;
      ImageView logo,logo1;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Banner startAppBanner;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_match_detail, container, false);
        // Each pull-to-refresh starts a new request. The spinner it shows is stopped only by
        // onComplete or onError, not by onNext.
        swipeRefreshLayout=view.findViewById(R.id.swipe_live);
        startAppBanner=view.findViewById(R.id.startAppBannerlive);
        progresstext=view.findViewById(R.id.progresstext);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiCall();
            }
        });

        // Same preferences file and AD key that MatchAdapter reads before showing an interstitial.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        // A missing key yields the empty string, so the check below falls through to showing the
        // banner.
        String adsStatus = pref.getString("AD", "");
        color1=view.findViewById(R.id.color1);
        color2=view.findViewById(R.id.color2);
        logo=view.findViewById(R.id.logo);
        relativeParent=view.findViewById(R.id.relative_parent);
        // Stays hidden until onNext confirms the match is not UPCOMING, so no empty score panel
        // appears before data arrives.
        relativeParent.setVisibility(View.GONE);
        logo1=view.findViewById(R.id.logo1);
        matchMsg=view.findViewById(R.id.match_msg);
        teamShortHome=view.findViewById(R.id.teamshort_home);
        teamShortAway=view.findViewById(R.id.teamshort_away);
        scoreHome=view.findViewById(R.id.score_home);
        scoreAway=view.findViewById(R.id.score_away);
        progressBar=view.findViewById(R.id.load_match_data);
        matchSummary=view.findViewById(R.id.match_summary);
        batsman1 = view.findViewById(R.id.batsman1);
        batsman2 = view.findViewById(R.id.batsman2);
        run1 = view.findViewById(R.id.run1);
        run2 = view.findViewById(R.id.run2);
        ball1 = view.findViewById(R.id.ball1);
        ball2 = view.findViewById(R.id.ball2);
        strike1 = view.findViewById(R.id.strikerate1);
        strike2 = view.findViewById(R.id.strikerate2);
        bowlername = view.findViewById(R.id.bowlername);
        bowlerover = view.findViewById(R.id.over);
        bowlerwick = view.findViewById(R.id.bowlerwick);
        bowlerrun = view.findViewById(R.id.bowlerrun);
        bowlerer = view.findViewById(R.id.bowlerer);
        // Throws ClassCastException if this fragment is attached to any other activity. The
        // assignment has to come before apiCall, which dereferences it.
        matchDetailActivity=(MatchDetailActivity)getActivity();
        apiCall();
        // Only the exact value success hides the banner; any other stored value, or none, shows
        // it.
        if (adsStatus.equals("success")) {
            startAppBanner.hideBanner();
        } else
        startAppBanner.showBanner();
        return view;
    }
    /**
     * Builds a fresh request on each call and does not keep the subscription, so overlapping
     * refreshes each write to the views when their responses come in.
     */
    public void apiCall()
    {
        ApiClient.getClientMatch().create(ApiInterface.class)
                .getMatchesDetails(String.valueOf(matchDetailActivity.match.getSeries().getId()),
                        String.valueOf(matchDetailActivity.match.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainMatchDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MainMatchDetails mainMatchDetails) {
                        Log.d("matachjhfdj",matchDetailActivity.match.getStatus());
                        // Any exception thrown while filling the views is swallowed, such as a
                        // colour string that Color.parseColor rejects or fewer than two current
                        // batters. Views set before the failure keep their new values and the rest
                        // keep their old ones.
                        try {
                            // The decision uses the status of the match the activity already
                            // holds, not a field of the fetched response.
                            if(!matchDetailActivity.match.getStatus().equals("UPCOMING"))
                            {
                                relativeParent.setVisibility(View.VISIBLE);
                                matchMsg.setVisibility(View.GONE);
                                matchSummary.setText(mainMatchDetails.getMatchDetail().getMatchSummary().getMatchSummaryText());
                                Log.d("mainmatcch",mainMatchDetails.getMatchDetail().getTossMessage());
                                color1.setBackgroundColor(Color.parseColor(mainMatchDetails.getMatchDetail().getMatchSummary().getHomeTeam().getTeamColour()));
                                color1.setText(mainMatchDetails.getMatchDetail().getMatchSummary().getHomeTeam().getName());
                                Picasso.with(getActivity()).load(mainMatchDetails.getMatchDetail().getMatchSummary().
                                        getHomeTeam().getLogoUrl()).fit().into(logo);
                                teamShortHome.setText( mainMatchDetails.getMatchDetail().getMatchSummary().getHomeTeam().getShortName());
                                // Joins score and overs with a space. For example, score 150/3 and
                                // overs 18.2 give 150/3 (18.2); the adapter's card uses the same
                                // pattern without the space.
                                scoreHome.setText(mainMatchDetails.getMatchDetail().getMatchSummary().getScores().getHomeScore()+ " ("+mainMatchDetails.getMatchDetail().getMatchSummary().getScores().getHomeOvers()+")");

                                // Only the first two entries of the current batters are shown. The
                                // one marked as facing gets a trailing asterisk and green text,
                                // the other grey.
                                if (mainMatchDetails.getMatchDetail().getCurrentBatters().get(0).getIsFacing()) {
                                    batsman1.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(0).getName() + "*");
                                    batsman1.setTextColor(getResources().getColor(R.color.green));
                                } else {
                                    batsman1.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(0).getName());
                                    batsman1.setTextColor(getResources().getColor(R.color.greytext));
                                }
                                if (mainMatchDetails.getMatchDetail().getCurrentBatters().get(1).getIsFacing()) {
                                    batsman2.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(1).getName() + "*");
                                    batsman2.setTextColor(getResources().getColor(R.color.green));
                                } else {
                                    batsman2.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(1).getName());
                                    batsman2.setTextColor(getResources().getColor(R.color.greytext));
                                }
                                run1.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(0).getRuns());
                                run2.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(1).getRuns());
                                ball1.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(0).getBallsFaced());
                                ball2.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(1).getBallsFaced());
                                strike1.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(0).getStrikeRate());
                                strike2.setText(mainMatchDetails.getMatchDetail().getCurrentBatters().get(1).getStrikeRate());

                                bowlername.setText(mainMatchDetails.getMatchDetail().getBowler().getName());
                                bowlerrun.setText(mainMatchDetails.getMatchDetail().getBowler().getRunsAgainst());
                                bowlerover.setText(mainMatchDetails.getMatchDetail().getBowler().getBowlerOver());
                                bowlerwick.setText(mainMatchDetails.getMatchDetail().getBowler().getWickets());
                                bowlerer.setText(mainMatchDetails.getMatchDetail().getBowler().getEconomy());
                                // The away team is filled after the batters and bowler, so a
                                // failure in those earlier steps leaves the away side showing its
                                // previous values.
                                color2.setBackgroundColor(Color.parseColor(mainMatchDetails.getMatchDetail().getMatchSummary().getAwayTeam().getTeamColour()));
                                color2.setText(mainMatchDetails.getMatchDetail().getMatchSummary().getAwayTeam().getName());
                                Picasso.with(getActivity()).load(mainMatchDetails.getMatchDetail().getMatchSummary().
                                        getAwayTeam().getLogoUrl()).fit().into(logo1);
                                teamShortAway.setText( mainMatchDetails.getMatchDetail().getMatchSummary().getAwayTeam().getShortName());
                                scoreAway.setText(mainMatchDetails.getMatchDetail().getMatchSummary().getScores().getAwayScore()+ " ("+mainMatchDetails.getMatchDetail().getMatchSummary().getScores().getAwayOvers()+")");

                            } else
                            {
                                // For an UPCOMING match the response is not read at all; the
                                // message view replaces the panel.
                                relativeParent.setVisibility(View.GONE);
                                matchMsg.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){ }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request only clears the loading indicators; the panel is left
                        // as it was and no error is shown.
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        progresstext.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the loading indicators disappear once the views
                        // are filled.
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        progresstext.setVisibility(View.GONE);
                    }
                });
    }

}
