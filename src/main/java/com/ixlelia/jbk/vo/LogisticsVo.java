/*
 * One entry of OrderVo's historyList: a statusStr and its dateTime, both kept as strings.
 */
package com.ixlelia.jbk.vo;

public class LogisticsVo {
    private String statusStr;
    private String dateTime;

    public String getStatusStr() {
        return statusStr;
    }

    public String getDateTime() {
        return dateTime;
    }
}
