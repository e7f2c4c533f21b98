/*
 * Holds the replace mode code and renders it as the replace title with the mode label in
 * parentheses.
 */
package com.lanlalin.blockmango.editor.entity;

import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class ReplaceConfig {

    public int type;


    /**
     * Codes 1 to 3 select the single, multi and same-adjacent labels; any other code, 0 included,
     * shows the close label.
     */
    public static String typeToText(int type) {
        String str=Misc.getString(R.string.float_replace)+"(";
        switch (type){
            case 1:
                str+=Misc.getString(R.string.float_single);
                break;
            case 2:
                str+=Misc.getString(R.string.multi);
                break;
            case 3:
                str+=Misc.getString(R.string.float_same_adjacent);
                break;
            default:
                str+=Misc.getString(R.string.float_close);
                break;
        }
        return str+")";
    }
}
