/*
 * Looks up string resource ids through the editor singleton's application context.
 */
package com.lanlalin.blockmango.game.util;

import com.lanlalin.blockmango.editor.Editor;

public class Misc {

    public static String getString(int id){
        return Editor.Instance().appContext.getResources().getString(id);
    }
}
