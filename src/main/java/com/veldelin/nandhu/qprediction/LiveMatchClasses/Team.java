/*
 * Gson model of one team, used for a match's home and away sides and for each innings in the
 * scorecard. The colour and image URLs are kept as raw strings; nothing here parses or loads them.
 * It is Serializable so a Match holding two teams can travel in an Intent.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Team implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("shortName")
    @Expose
    private String shortName;
    @SerializedName("teamColour")
    @Expose
    private String teamColour;
    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;
    @SerializedName("backgroundImageUrl")
    @Expose
    private String backgroundImageUrl;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTeamColour() {
        return teamColour;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

}
