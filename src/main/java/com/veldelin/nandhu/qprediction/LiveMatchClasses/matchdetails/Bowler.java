/*
 * Gson model of the bowler in a match-detail response, held once per MatchDetail. Runs, overs,
 * wickets and economy are all the API's strings, so any sum or comparison needs parsing first, and
 * a missing key gives null.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bowler {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("runsAgainst")
    @Expose
    private String runsAgainst;
    @SerializedName("bowlerOver")
    @Expose
    private String bowlerOver;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("economy")
    @Expose
    private String economy;

    public String getName() {
        return name;
    }

    public String getRunsAgainst() {
        return runsAgainst;
    }

    public String getBowlerOver() {
        return bowlerOver;
    }

    public String getWickets() {
        return wickets;
    }

    public String getEconomy() {
        return economy;
    }

}
