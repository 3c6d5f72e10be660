/*
 * Read-only holder of three amounts kept as strings: perPayMoney, penaltyAmount and lateMoney,
 * none of them written by this class.
 */
package com.ixlelia.jbk.vo;

public class CancelOrderVo {
    private String perPayMoney;
    private String penaltyAmount;
    private String lateMoney;

    public String getPerPayMoney() {
        return perPayMoney;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getLateMoney() {
        return lateMoney;
    }
}
