/*
 * Gson model of a match's scores. Each score and over count stays the API's text, unparsed, and is
 * null when its key is absent. It is Serializable because Match holds it and travels in an Intent.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Scores implements Serializable {

    @SerializedName("homeScore")
    @Expose
    private String homeScore;
    @SerializedName("homeOvers")
    @Expose
    private String homeOvers;
    @SerializedName("awayScore")
    @Expose
    private String awayScore;
    @SerializedName("awayOvers")
    @Expose
    private String awayOvers;

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeOvers() {
        return homeOvers;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayOvers() {
        return awayOvers;
    }

}
