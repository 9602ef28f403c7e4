package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.Scores;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.Team;

public class MatchSummary {

    @SerializedName("matchSummaryText")
    @Expose
    private String matchSummaryText;
    @SerializedName("homeTeam")
    @Expose
    private Team homeTeam;
    @SerializedName("awayTeam")
    @Expose
    private Team awayTeam;
    @SerializedName("scores")
    @Expose
    private Scores scores;

    public String getMatchSummaryText() {
        return matchSummaryText;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public Scores getScores() {
        return scores;
    }

}
