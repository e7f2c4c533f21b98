/*
 * Settings data: a nested ContactInfo plus a string map.
 */
package com.lanlalin.mapeditor.entity;

import java.util.Map;

public class SettingInfo {
    public ContactInfo contactInfo;
    public Map<String,String> aboutUsContactInfo;
}
