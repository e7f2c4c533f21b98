/*
 * Holds a single string constant, ExitEditor, and no other code.
 */
package com.lanlalin.blockmango.game.util;

public class IntentUtil {
    public static final String MsgExitEditor="ExitEditor";

}
