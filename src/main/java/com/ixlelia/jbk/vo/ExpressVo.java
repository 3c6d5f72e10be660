/*
 * Read-only holder of delivery details: addr, addressee, phone and resInfo strings, plus
 * logisticsCompany, a map from Integer keys to String values. No code here writes any field, and
 * each getter returns the stored reference, null included.
 */
package com.ixlelia.jbk.vo;

import java.util.Map;

public class ExpressVo {
    private Map<Integer, String> logisticsCompany;
    private String addr;
    private String addressee;
    private String phone;
    private String resInfo;

    public Map<Integer, String> getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getPhone() {
        return phone;
    }

    public String getResInfo() {
        return resInfo;
    }
}
