/*
 * Wraps a list of BannerVo entries; the getter returns the stored list itself, possibly null.
 */
package com.ixlelia.jbk.vo;

import java.util.List;

public class IndexBannerVo {
    private List<BannerVo> bannerList;

    public List<BannerVo> getBannerList() {
        return bannerList;
    }
}
