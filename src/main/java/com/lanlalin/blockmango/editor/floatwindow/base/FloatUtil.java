/*
 * Static helpers that format a coordinate triple as text and read the app's display density.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.util.DisplayMetrics;

import com.lanlalin.common.base.app.BaseApplication;

public class FloatUtil {


    public static String locationText(float x,float y,float z){
        StringBuilder text = new StringBuilder();
        // For example, (1.0, 2.5, -3.0) gives "X: 1.0, Y: 2.5, Z: -3.0".
        text.append("X: " + x).append(", Y: " + y).append(", Z: " + z);
        return text.toString();
    }

    public static float getDensity(){
        DisplayMetrics dm = BaseApplication.getContext().getResources().getDisplayMetrics();
        return dm.density;
    }
}
