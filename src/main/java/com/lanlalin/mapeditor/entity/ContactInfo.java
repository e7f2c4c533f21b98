/*
 * Holds contact data as two string maps and one copy string.
 */
package com.lanlalin.mapeditor.entity;

import java.util.Map;

public class ContactInfo {
    public Map<String, String> contact;
    public String copy;
    public Map<String, String> desc;
}
