/*
 * Holds the match-level summary block of a live-match JSON response as a Gson-bound data object.
 * Each field's @SerializedName gives the JSON key it is filled from, and the getters and setters
 * only read and write those fields. Every field is a boxed type, so a key absent from the JSON
 * leaves the field null rather than 0 or false, and callers must null-check before unboxing. The
 * nested series object is parsed into a Series instance, and nothing is validated or computed
 * here.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are declared in several groups between the accessors; Gson binds by field and annotation,
 * so where a field sits in the class has no effect on parsing.
 */
public class Meta {

    /**
     * Kept as the raw string from the JSON, so whatever number formatting the response uses is
     * returned unchanged and this class does no arithmetic on it.
     */
    @SerializedName("currentRunRate")
    @Expose
    private String currentRunRate;
    @SerializedName("matchName")
    @Expose
    private String matchName;
    @SerializedName("matchType")
    @Expose
    private String matchType;
    @SerializedName("venueName")
    @Expose
    private String venueName;
    /**
     * Identifiers and counters stay null when their key is missing, so comparing one with an int
     * literal, as in currentInningsId == 1, unboxes it and throws NullPointerException.
     */
    @SerializedName("currentInningsId")
    @Expose
    private Integer currentInningsId;
    @SerializedName("currentDay")
    @Expose
    private Integer currentDay;
    @SerializedName("currentBattingTeam")
    @Expose
    private Integer currentBattingTeam;
    @SerializedName("upcomingMatchCount")
    @Expose
    private Integer upcomingMatchCount;

    public Integer getUpcomingMatchCount() {
        return upcomingMatchCount;
    }

    public void setUpcomingMatchCount(Integer upcomingMatchCount) {
        this.upcomingMatchCount = upcomingMatchCount;
    }

    public Integer getInProgressMatchCount() {
        return inProgressMatchCount;
    }

    public void setInProgressMatchCount(Integer inProgressMatchCount) {
        this.inProgressMatchCount = inProgressMatchCount;
    }

    public Integer getCompletedMatchCount() {
        return completedMatchCount;
    }

    public void setCompletedMatchCount(Integer completedMatchCount) {
        this.completedMatchCount = completedMatchCount;
    }

    public Boolean getHasFullScorecard() {
        return hasFullScorecard;
    }

    public void setHasFullScorecard(Boolean hasFullScorecard) {
        this.hasFullScorecard = hasFullScorecard;
    }

    /**
     * Flags filled from JSON true or false and null when absent; Boolean.TRUE.equals(flag) reads
     * one without risking an unboxing failure.
     */
    @SerializedName("hasFullScorecard")
    @Expose
    private Boolean hasFullScorecard;
    @SerializedName("inProgressMatchCount")
    @Expose
    private Integer inProgressMatchCount;
    @SerializedName("completedMatchCount")
    @Expose
    private Integer completedMatchCount;

    public Boolean getHasCompleted() {
        return hasCompleted;
    }

    public void setHasCompleted(Boolean hasCompleted) {
        this.hasCompleted = hasCompleted;
    }

    public Boolean getHasCommentary() {
        return hasCommentary;
    }

    public void setHasCommentary(Boolean hasCommentary) {
        this.hasCommentary = hasCommentary;
    }

    public Boolean getHasGraph() {
        return hasGraph;
    }

    public void setHasGraph(Boolean hasGraph) {
        this.hasGraph = hasGraph;
    }

    public Boolean getHasPlayerProfile() {
        return hasPlayerProfile;
    }

    public void setHasPlayerProfile(Boolean hasPlayerProfile) {
        this.hasPlayerProfile = hasPlayerProfile;
    }



    public Boolean getHasWagonWheel() {
        return hasWagonWheel;
    }

    public void setHasWagonWheel(Boolean hasWagonWheel) {
        this.hasWagonWheel = hasWagonWheel;
    }

    @SerializedName("hasCompleted")
    @Expose
    private Boolean hasCompleted;
    @SerializedName("hasCommentary")
    @Expose
    private Boolean hasCommentary;
    @SerializedName("hasGraph")
    @Expose
    private Boolean hasGraph;



    @SerializedName("hasPlayerProfile")
    @Expose
    private Boolean hasPlayerProfile;
    @SerializedName("hasWagonWheel")
    @Expose
    private Boolean hasWagonWheel;

    public Integer getCurrentBattingTeam() {
        return currentBattingTeam;
    }

    public void setCurrentBattingTeam(Integer currentBattingTeam) {
        this.currentBattingTeam = currentBattingTeam;
    }

    /**
     * Nested JSON object that Gson turns into a Series using that class's own annotations; it is
     * null if the key is missing.
     */
    @SerializedName("series")
    @Expose
    private Series series;

    public Series getSeries() {
        return series;
    }

    public void setSeries(Series series) {
        this.series = series;
    }

    public String getCurrentRunRate() {
        return currentRunRate;
    }

    public void setCurrentRunRate(String currentRunRate) {
        this.currentRunRate = currentRunRate;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }


    public Integer getCurrentInningsId() {
        return currentInningsId;
    }

    public void setCurrentInningsId(Integer currentInningsId) {
        this.currentInningsId = currentInningsId;
    }

    public Integer getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(Integer currentDay) {
        this.currentDay = currentDay;
    }
    

}
