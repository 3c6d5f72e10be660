/*
 * Read-only holder for one banner's url, reurl and title; nothing in the class writes them.
 */
package com.ixlelia.jbk.vo;

public class BannerVo {
    private String url;
    private String reurl;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getReurl() {
        return reurl;
    }

    public String getTitle() {
        return title;
    }
}
