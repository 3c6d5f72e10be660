/*
 * Wraps rollData, a list of RollDataBean entries that each pair a phone string with a money
 * string; every getter returns the stored value directly.
 */
package com.ixlelia.jbk.vo;

import java.util.List;

public class IndexTextVo {
    private List<RollDataBean> rollData;

    public List<RollDataBean> getRollData() {
        return rollData;
    }

    public static class RollDataBean {
        private String phone;
        private String money;

        public String getPhone() {
            return phone;
        }

        public String getMoney() {
            return money;
        }
    }
}
