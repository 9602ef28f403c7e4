/*
 * Gson model of the matches response: its matches list feeds LiveFragment's adapter, and meta is
 * filled but has no getter.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The score API's list of matches. */
public class MatchList {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("matches")
    @Expose
    private List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }

}
