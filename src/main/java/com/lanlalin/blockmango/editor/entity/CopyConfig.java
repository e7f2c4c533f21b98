/*
 * Holds copy-tool settings as public fields and turns the copy and air mode codes into labels
 * shaped as a title followed by the mode in parentheses.
 */
package com.lanlalin.blockmango.editor.entity;

import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CopyConfig {

    public int copyType;
    public boolean copyWithoutWater;
    public boolean copyWithoutLava;
    public int copyAirType;

    /**
     * Code 1 picks the point label, 2 the same-adjacent label, and any other value, 0 or negatives
     * included, the close label.
     */
    public static String copyTypeToString(int type){
        String str=Misc.getString(R.string.float_copy)+"(";

        switch (type){
            case 1:
                str+=Misc.getString(R.string.float_point);
                break;
            case 2:
                str+=Misc.getString(R.string.float_same_adjacent);
                break;
            default:
                str+=Misc.getString(R.string.float_close);
                break;
        }
        str+=")";
        return str;
    }

    public static String copyAirTypeToString(int type) {
        String str=Misc.getString(R.string.float_copy)+"(";
        // Only code 1 shows the have-air label; every other value, 0 included, shows the no-air
        // label.
        if(type!=1){
            str+=Misc.getString(R.string.float_no_air);
        }else{
            str+=Misc.getString(R.string.float_have_air);
        }
        str+=")";
        return str;
    }

}
