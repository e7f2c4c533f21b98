/*
 * Stores and reads ints in one private SharedPreferences file that every caller shares.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的简单键值
 */
public class SharedUtils {
    private static final String NAME = "common.shared";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes to disk in the background, but getInt sees the new value at once.
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * @return the saved value, or 0 when none is saved
     */
    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }
}
