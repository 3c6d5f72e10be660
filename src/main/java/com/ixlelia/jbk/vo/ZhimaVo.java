/*
 * Holds isAuth, kept as a string rather than a boolean, and authUrl.
 */
package com.ixlelia.jbk.vo;

public class ZhimaVo {
    private String isAuth;
    private String authUrl;

    public String getIsAuth() {
        return isAuth;
    }

    public String getAuthUrl() {
        return authUrl;
    }
}
