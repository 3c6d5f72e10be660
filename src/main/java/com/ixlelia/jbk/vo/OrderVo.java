/*
 * Read-only order record: an id, a numeric status beside its display statusStr, the amounts
 * perPayMoney, penaltyAmount and totalMoney as strings, timing strings, card fields, and
 * historyList of LogisticsVo steps. Nothing here keeps status and statusStr in agreement; each is
 * returned as stored.
 */
package com.ixlelia.jbk.vo;

import java.util.List;

public class OrderVo {
    private String id;
    private int status;
    private String statusStr;
    private String perPayMoney;
    private String penaltyAmount;
    private String totalMoney;
    private String performanceDay;
    private String dateTime;
    private String loanEndTime;
    private String userCardType;
    private String userCardCode;
    /**
     * Returned as the same list reference by getHistoryList, and null when never filled.
     */
    private List<LogisticsVo> historyList;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getPerPayMoney() {
        return perPayMoney;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPerformanceDay() {
        return performanceDay;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getLoanEndTime() {
        return loanEndTime;
    }

    public String getUserCardType() {
        return userCardType;
    }

    public String getUserCardCode() {
        return userCardCode;
    }

    public List<LogisticsVo> getHistoryList() {
        return historyList;
    }
}
