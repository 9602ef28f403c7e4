/*
 * Bean for one stored match: public getters and setters over package-private String fields, with
 * only the implicit no-argument constructor, so it can be created empty and then filled. Every
 * field starts null until it is set. Being Serializable with only String fields, it can be put
 * whole into an Intent extra and read back with getSerializableExtra, as TabActivity.MatchData
 * does under the key data.
 */
package com.veldelin.nandhu.qprediction;

import java.io.Serializable;

/** A match as the admin stored it under Matches/<Id>; it travels to TabActivity in an Intent. */
public class MatchParams implements Serializable {

    String matchleague;
    String team1logo;
    String team2logo;
    String dateandtime;
    /**
     * matchinfo, riskteam and the three premium teams have setters but no getters, so outside this
     * package they can be written but not read.
     */
    String matchinfo;
    String riskteam;
    String safeteam;
    String match;
    String premiumteam1;
    String premiumteam2;
    String premiumteam3;
    String id;

    public String getMatchleague() {
        return matchleague;
    }

    public void setMatchleague(String matchleague) {
        this.matchleague = matchleague;
    }

    public String getTeam1logo() {
        return team1logo;
    }

    public void setTeam1logo(String team1logo) {
        this.team1logo = team1logo;
    }

    public String getTeam2logo() {
        return team2logo;
    }

    public void setTeam2logo(String team2logo) {
        this.team2logo = team2logo;
    }

    public String getDateandtime() {
        return dateandtime;
    }

    public void setDateandtime(String dateandtime) {
        this.dateandtime = dateandtime;
    }

    public void setMatchinfo(String matchinfo) {
        this.matchinfo = matchinfo;
    }

    public void setRiskteam(String riskteam) {
        this.riskteam = riskteam;
    }

    public String getSafeteam() {
        return safeteam;
    }

    public void setSafeteam(String safeteam) {
        this.safeteam = safeteam;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setPremiumteam1(String premiumteam1) {
        this.premiumteam1 = premiumteam1;
    }

    public void setPremiumteam2(String premiumteam2) {
        this.premiumteam2 = premiumteam2;
    }

    public void setPremiumteam3(String premiumteam3) {
        this.premiumteam3 = premiumteam3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
