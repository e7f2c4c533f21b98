/*
 * Carries block bytes, x/y/z lengths and a copy type code, without logic.
 */
package com.lanlalin.blockmango.editor.entity;

public class PasteConfig {
    public byte[] blockData;
    public int xLen;
    public int yLen;
    public int zLen;
    public short copyType;
}
