/*
 * Gson model of the scorecard body: the innings in the order the JSON lists them, or null if the
 * key is absent.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullScorecard {

    @SerializedName("innings")
    @Expose
    private List<InningScore> innings;

    public List<InningScore> getInnings() {
        return innings;
    }

}
