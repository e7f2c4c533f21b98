package com.lanlalin.mapeditor.entity;

import java.util.Map;

/**
 * One page of the home banner, as returned by ApiService.getBannerList: the image, the page a
 * click opens (url), and its title, also per language in titles.
 */
public class BannerEntity {
    private String image;
    private String url;
    private String title;
    private Map<String, String> titles;
    private boolean inside;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getTitles() {
        return titles;
    }

    public boolean isInside() {
        return inside;
    }
}
