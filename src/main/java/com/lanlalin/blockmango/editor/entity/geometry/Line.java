/*
 * Holds the integer inter, length and chuizhi values of a line, and chuizhToString turns a chuizhi
 * code into a localized label.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class Line {
    public int inter;
    public int length;
    public int chuizhi;

    public static String chuizhToString(int chuizhi){
        String chuiZhi = Misc.getString(R.string.float_vertical) + "(";
        int id = R.string.float_close;
        // Code 1 picks float_up and code 2 picks float_down; any other value, 0 included, keeps
        // float_close, so 2 yields the vertical label followed by "(down)".
        switch (chuizhi){
            case 1:
                id = R.string.float_up;
                break;
            case 2:
                id = R.string.float_down;
                break;
        }

        chuiZhi += Misc.getString(id) + ")";
        return chuiZhi;
    }
}
