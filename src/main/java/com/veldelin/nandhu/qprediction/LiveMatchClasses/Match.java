/*
 * Gson model of one match object from the score API, filled from the keys named in
 * @SerializedName. A key missing from the JSON leaves its field null, so getId, being a boxed
 * Integer, can return null. It is Serializable so a whole match can travel in an Intent extra, as
 * MatchDetailActivity reads it under matchdata.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization throws NotSerializableException if a non-null field holds an object that is
 * not Serializable; Team and Scores implement it.
 */
public class Match implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("series")
    @Expose
    private Series series;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("startDateTime")
    @Expose
    private String startDateTime;
    @SerializedName("homeTeam")
    @Expose
    private Team homeTeam;
    @SerializedName("awayTeam")
    @Expose
    private Team awayTeam;
    @SerializedName("scores")
    @Expose
    private Scores scores;
    @SerializedName("matchSummaryText")
    @Expose
    private String matchSummaryText;
    @SerializedName("liveStreams")
    @Expose
    private List<LiveStream> liveStreams;

    public Integer getId() {
        return id;
    }

    public Series getSeries() {
        return series;
    }

    public String getStatus() {
        return status;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public Scores getScores() {
        return scores;
    }

    public String getMatchSummaryText() {
        return matchSummaryText;
    }

}
