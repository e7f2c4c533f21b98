package com.lanlalin.mapeditor.entity;

import com.lanlalin.common.utils.CommonHelper;

import java.util.List;

/**
 * Payload returned by ApiService.checkVersion: the newest version code, the rules that force an
 * update, the picture and the update text per language (Lang).
 */
public class LatestVersion {
    private int newVersionCode;
    private int smallerThanVersion;
    private int forceUpdateMinVersionCode;
    private int forceUpdateMaxVersionCode;
    private List<String> needTobeForceUpdateVersions;
    private String picUrl;
    private List<Lang> langs;

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public int getSmallerThanVersion() {
        return smallerThanVersion;
    }

    public int getForceUpdateMinVersionCode() {
        return forceUpdateMinVersionCode;
    }

    public int getForceUpdateMaxVersionCode() {
        return forceUpdateMaxVersionCode;
    }

    public List<String> getNeedTobeForceUpdateVersions() {
        return needTobeForceUpdateVersions;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * The update text in the current language, else in en_US: the forcible text for a forced
     * update, the normal one otherwise; null when there is none.
     */
    public String getContent(boolean forceUpdate) {
        Lang lang = findLang(CommonHelper.getLanguage());
        if (lang == null) {
            lang = findLang("en_US");
        }
        if (lang == null) {
            return null;
        }
        return forceUpdate ? lang.getForcible() : lang.getNormal();
    }

    private Lang findLang(String language) {
        if (langs != null) {
            for (Lang lang : langs) {
                if (lang != null && lang.getLang() != null && lang.getLang().equals(language)) {
                    return lang;
                }
            }
        }
        return null;
    }
}
