/*
 * Read-only pair of kf_name and kf_value strings, each returned as stored.
 */
package com.ixlelia.jbk.vo;

public class ServiceVo {
    private String kf_name;
    private String kf_value;

    public String getKf_name() {
        return kf_name;
    }

    public String getKf_value() {
        return kf_value;
    }
}
