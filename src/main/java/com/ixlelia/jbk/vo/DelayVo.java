/*
 * Serializable read-only holder for renewalDay and renewalMoney, both kept as strings rather than
 * numbers, so callers parse before calculating.
 */
package com.ixlelia.jbk.vo;

import java.io.Serializable;

public class DelayVo implements Serializable {
    private String renewalDay;
    private String renewalMoney;

    public String getRenewalDay() {
        return renewalDay;
    }

    public String getRenewalMoney() {
        return renewalMoney;
    }
}
