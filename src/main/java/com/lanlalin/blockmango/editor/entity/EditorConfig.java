/*
 * Holds editor options as public fields and builds display labels for the numeric option codes,
 * each label being a title string plus the chosen mode in parentheses. Unknown codes never fail;
 * each method falls back to a default label.
 */
package com.lanlalin.blockmango.editor.entity;

import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class EditorConfig {
    /**
     * Code read by autoCreateBlockToString.
     */
    public int autoCreaterBlock;
    /**
     * Code read by moveSpeedToString.
     */
    public int speed;
    /**
     * Code read by timeToString.
     */
    public int time;
    /**
     * Code read by rainToString.
     */
    public int rain;
    public boolean autoWalk;
    public boolean throughWall;
    public boolean showPos;

    /**
     * Code 1 shows single, 2 shows float_continutiy, and any other code the close label.
     */
    public static String autoCreateBlockToString(int type){
        String str=Misc.getString(R.string.float_autogenblock)+"(";
        switch (type){
            case 1:
                str+=Misc.getString(R.string.single);
                break;
            case 2:
                str+=Misc.getString(R.string.float_continutiy);
                break;
            default:
                str+=Misc.getString(R.string.float_close);
                break;
        }
        return str+")";
    }

    /**
     * Multipliers are literal text, not resources: code 2 yields the movespeed title followed by
     * "(x4)"; codes outside 1 to 3 show the normal label.
     */
    public static String moveSpeedToString(int type){
        String str=Misc.getString(R.string.float_movespeed)+"(";
        switch (type){
            case 1:
                str+="x2";
                break;
            case 2:
                str+="x4";
                break;
            case 3:
                str+="x6";
                break;
            default:
                str+=Misc.getString(R.string.float_normal);
                break;
        }
        return str+")";
    }

    /**
     * Codes 1 to 3 pick light, heavy and storm rain; anything else shows none.
     */
    public static String rainToString(int type){
        String str=Misc.getString(R.string.float_rain)+"(";
        switch (type){
            case 1:
                str+=Misc.getString(R.string.float_light_rain);
                break;
            case 2:
                str+=Misc.getString(R.string.float_heavy_rain);
                break;
            case 3:
                str+=Misc.getString(R.string.float_storm_rain);
                break;
            default:
                str+=Misc.getString(R.string.float_none);
                break;
        }
        return str+")";
    }

    /**
     * Codes 1 to 3 pick noon, sunset and midnight; code 0 and any unknown code fall to the
     * float_moring label.
     */
    public static String timeToString(int type){
        String str=Misc.getString(R.string.float_time)+"(";
        switch (type){
            case 1:
                str+=Misc.getString(R.string.float_noon);
                break;
            case 2:
                str+=Misc.getString(R.string.float_sunset);
                break;
            case 3:
                str+=Misc.getString(R.string.float_midnight);
                break;
            default:
                str+=Misc.getString(R.string.float_moring);
                break;
        }
        return str+")";

    }
}
