/*
 * Plain holder for one contest's display values, all kept as strings, filled through the setters
 * before ContestAdapter reads them through the getters.
 */
package com.veldelin.nandhu.qprediction;

public class ContestModel {

    /**
     * Fields stay null until set; each getter returns its field unchanged, so any formatting must
     * already be in the string.
     */
    String winningAmt;
    String contestSize;
    String totalWinners;
    String entryFees;
    String contestCode;

    public String getContestCode() {
        return contestCode;
    }

    public void setContestCode(String contestCode) {
        this.contestCode = contestCode;
    }

    public String getContestSize() {
        return contestSize;
    }

    public void setContestSize(String contestSize) {
        this.contestSize = contestSize;
    }

    public String getTotalWinners() {
        return totalWinners;
    }

    public void setTotalWinners(String totalWinners) {
        this.totalWinners = totalWinners;
    }

    public String getEntryFees() {
        return entryFees;
    }

    public void setEntryFees(String entryFees) {
        this.entryFees = entryFees;
    }

    public String getWinningAmt() {
        return winningAmt;
    }

    public void setWinningAmt(String winningAmt) {
        this.winningAmt = winningAmt;
    }
}
