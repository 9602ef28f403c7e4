/*
 * Gson model of the whole matchdetail response that ApiInterface.getMatchesDetails emits; only
 * matchDetail has a getter, and meta is filled but not exposed.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.Meta;

public class MainMatchDetails {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("matchDetail")
    @Expose
    private MatchDetail matchDetail;

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

}
