/*
 * Holds two int values, name and icon, and a version string, all set in the constructor.
 */
package com.lanlalin.mapeditor.entity;

public class McVersion {
    public int icon;
    public int name;
    public String version;

    /**
     * The argument order is name, version, icon, not the field order.
     */
    public McVersion(int name,String version, int icon) {
        this.name=name;
        this.version=version;
        this.icon = icon;
    }
}
