/*
 * Five int flags, isVerified through isZhima; each reads 0 when never set, and this class gives no
 * meaning to any other value.
 */
package com.ixlelia.jbk.vo;

public class PerfectInfoStatusVo {
    private int isVerified;
    private int isPhone;
    private int isOperator;
    private int isCard;
    private int isZhima;

    public int getIsVerified() {
        return isVerified;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public int getIsOperator() {
        return isOperator;
    }

    public int getIsCard() {
        return isCard;
    }

    public int getIsZhima() {
        return isZhima;
    }
}
