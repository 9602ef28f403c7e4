/*
 * Gson model of one bowling row in an innings of the scorecard, listed by InningScore.getBowlers.
 * Unlike the live Bowler, it has runsConceded and overs keys and no economy; all values stay
 * strings.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BowlerScore {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("runsConceded")
    @Expose
    private String runsConceded;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("overs")
    @Expose
    private String overs;

    public String getName() {
        return name;
    }

    public String getRunsConceded() {
        return runsConceded;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

}
