/*
 * Carries copied bytes, an image path, three extents and a copy type.
 */
package com.lanlalin.blockmango.editor.entity.logicevent;

public class CopyResult {
    public byte[] data;
    public String imgPath;
    public int xLen;
    public int yLen;
    public int zLen;
    public short copyType;
}
