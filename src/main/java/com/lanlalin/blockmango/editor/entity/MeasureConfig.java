/*
 * Holds one measure mode code in a public field, nothing else.
 */
package com.lanlalin.blockmango.editor.entity;

public class MeasureConfig {

    public int type;
}
