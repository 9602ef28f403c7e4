/*
 * Gson model of the whole scorecards response that ApiInterface.getScoreCardDetails emits; callers
 * reach the innings through getFullScorecard, while meta has no getter.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.Meta;

public class ScoreCardMain {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("fullScorecard")
    @Expose
    private FullScorecard fullScorecard;

    public FullScorecard getFullScorecard() {
        return fullScorecard;
    }

}
