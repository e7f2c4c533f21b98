/*
 * Parses a dotted version name into four int fields. fromVersionString splits the name and calls
 * number once per position, and the getters only read the stored fields; a name with fewer than
 * four parts leaves the rest at 0.
 */
package com.lanlalin.mapeditor.entity;

/**
 * A version name "major.minor.patch.test" split into numbers; a missing or non-numeric part is 0
 * (only its leading digits count, so "0.16.0b3" gives 0, 16, 0, 0).
 */
public class ApkVersion {
    private int major;
    private int minor;
    private int patch;
    private int test;

    public static ApkVersion fromVersionString(String name) {
        // split takes a regex, so the dot is escaped. A null name throws NullPointerException
        // here, and "" gives one empty part, so all four fields are 0.
        String[] parts = name.split("\\.");
        ApkVersion version = new ApkVersion();
        version.major = number(parts, 0);
        version.minor = number(parts, 1);
        version.patch = number(parts, 2);
        version.test = number(parts, 3);
        return version;
    }

    private static int number(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String part = parts[index].trim();
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        // A digit run beyond int range, e.g. "99999999999", makes parseInt throw
        // NumberFormatException.
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    public int getTest() {
        return test;
    }
}
