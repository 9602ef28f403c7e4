/*
 * Gson model of one batting row in an innings of the scorecard, listed by InningScore.getBatsmen.
 * Runs, balls, strike rate, fours and sixes are kept as the API's strings rather than numbers, and
 * howOut is passed through as text. A key absent from the JSON leaves its field null.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Batsman {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls")
    @Expose
    private String balls;
    @SerializedName("strikeRate")
    @Expose
    private String strikeRate;
    @SerializedName("howOut")
    @Expose
    private String howOut;
    @SerializedName("fours")
    @Expose
    private String fours;
    @SerializedName("sixes")
    @Expose
    private String sixes;

    public String getName() {
        return name;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getHowOut() {
        return howOut;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

}
