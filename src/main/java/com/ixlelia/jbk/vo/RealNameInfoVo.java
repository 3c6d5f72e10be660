/*
 * Read-only record of userName, userCardNo, userAddress, education, marriage, liveTime and
 * liveAddress, all strings. No code here writes them, and no getter checks or formats them, so
 * callers see exactly what was stored, null included.
 */
package com.ixlelia.jbk.vo;

public class RealNameInfoVo {
    private String userName;
    private String userCardNo;
    private String userAddress;
    private String education;
    private String marriage;
    private String liveTime;
    private String liveAddress;

    public String getUserName() {
        return userName;
    }

    public String getUserCardNo() {
        return userCardNo;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getEducation() {
        return education;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLiveAddress() {
        return liveAddress;
    }
}
