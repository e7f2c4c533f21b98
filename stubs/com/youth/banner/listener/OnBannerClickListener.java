package com.youth.banner.listener;

/**
 * Part of the small replacement for the banner widget (com.youth.banner, not served by Maven
 * Central): told which page was clicked.
 */
public interface OnBannerClickListener {
    /**
     * @param index the clicked page's index in the images given to the banner
     */
    void onBannerClick(int index);
}
