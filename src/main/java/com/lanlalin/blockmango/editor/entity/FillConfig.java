/*
 * Holds fill settings as plain public fields, with no logic.
 */
package com.lanlalin.blockmango.editor.entity;

public class FillConfig {

    public int type;
    public boolean chuizhi;
    public int seaXlen;
    public int seaZlen;
    public int seaRadius;

}
