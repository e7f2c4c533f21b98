/*
 * Click listener that keeps the URL list and the Banner it was created for, and forwards each
 * clicked page index to BannerBindAdapters.openUrl; because the constructor is private, other
 * classes obtain instances only through create.
 */
package com.lanlalin.mapeditor.binding.adapters;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.List;

final class BannerClickListener implements OnBannerClickListener {
    private final List urls;
    private final Banner banner;

    private BannerClickListener(List urls, Banner banner) {
        this.urls = urls;
        this.banner = banner;
    }

    public static OnBannerClickListener create(List urls, Banner banner) {
        return new BannerClickListener(urls, banner);
    }

    @Override
    public void onBannerClick(int i) {
        BannerBindAdapters.openUrl(urls, banner, i);
    }
}
