/*
 * Gson model of one match's live detail: the toss message, the match summary in the same shape as
 * a Match from the list, the current batters as a list, and a single bowler. Any part missing from
 * the JSON is null.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.Match;

import java.util.List;

public class MatchDetail {

    @SerializedName("tossMessage")
    @Expose
    private String tossMessage;
    @SerializedName("matchSummary")
    @Expose
    private Match matchSummary;
    @SerializedName("currentBatters")
    @Expose
    private List<CurrentBatter> currentBatters;
    @SerializedName("bowler")
    @Expose
    private Bowler bowler;

    public String getTossMessage() {
        return tossMessage;
    }

    public Match getMatchSummary() {
        return matchSummary;
    }

    public List<CurrentBatter> getCurrentBatters() {
        return currentBatters;
    }

    public Bowler getBowler() {
        return bowler;
    }

}
