/*
 * Gson model of one batter in a match-detail response, a list of which MatchDetail holds. The
 * figures stay strings. isFacing is a boxed Boolean that is null when its key is absent, and
 * unboxing that null throws NullPointerException.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentBatter {

    @SerializedName("isFacing")
    @Expose
    private Boolean isFacing;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("ballsFaced")
    @Expose
    private String ballsFaced;
    @SerializedName("strikeRate")
    @Expose
    private String strikeRate;

    public Boolean getIsFacing() {
        return isFacing;
    }

    public String getName() {
        return name;
    }

    public String getRuns() {
        return runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

}
