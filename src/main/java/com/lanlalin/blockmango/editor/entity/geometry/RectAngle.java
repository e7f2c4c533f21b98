/*
 * Holds box height, length, width and a type code, and typeToString turns that code into a
 * localized label of the form type(name).
 */
package com.lanlalin.blockmango.editor.entity.geometry;

import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class RectAngle {
    public int height;
    public int length;
    public int width;
    public int type;

    public static String typeToString(int type){
        int id = R.string.float_solid;
        // Type 1 maps to hollow and type 2 to frame; any other value keeps the solid default.
        switch (type){
            case 1:
                id = R.string.float_hollow;
                break;
            case 2:
                id = R.string.float_frame;
                break;
        }

        return Misc.getString(R.string.float_type) + "(" + Misc.getString(id) + ")";
    }
}
