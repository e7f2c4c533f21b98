/*
 * Mutable bean of seven string fields: a group name, a lang value, and name, desc, normal,
 * forcible and notice texts. Each field has one getter and one setter that read or store it
 * directly with no validation or defaults, so every field stays null until it is set.
 */
package com.lanlalin.mapeditor.entity;

public class Lang  {
    private String groupName;
    private String lang;
    private String name;
    private String desc;
    private String normal;
    private String forcible;
    private String notice;

    public String getDesc() {
        return desc;
    }

    public String getForcible() {
        return forcible;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public String getNormal() {
        return normal;
    }

    public String getNotice() {
        return notice;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForcible(String forcible) {
        this.forcible = forcible;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
