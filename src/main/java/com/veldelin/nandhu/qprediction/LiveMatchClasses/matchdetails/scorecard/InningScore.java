/*
 * Gson model of one innings of the scorecard. It holds the batting side as a Team, its total as
 * separate run, wicket and over strings, and the batting and bowling rows as lists. Nothing here
 * combines these into a score line, and any missing key leaves its field null.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.Team;

import java.util.List;

public class InningScore {

    @SerializedName("team")
    @Expose
    private Team team;
    @SerializedName("run")
    @Expose
    private String run;
    @SerializedName("wicket")
    @Expose
    private String wicket;
    @SerializedName("over")
    @Expose
    private String over;
    @SerializedName("batsmen")
    @Expose
    private List<Batsman> batsmen;
    @SerializedName("bowlers")
    @Expose
    private List<BowlerScore> bowlers;

    public Team getTeam() {
        return team;
    }

    public String getRun() {
        return run;
    }

    public String getWicket() {
        return wicket;
    }

    public String getOver() {
        return over;
    }

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public List<BowlerScore> getBowlers() {
        return bowlers;
    }

}
