// Stand-in for the Banner library's click listener, which this project could not fetch:
// told the index of the image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
