/*
 * Plain data holder for integer top radius, bottom radius and height.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

public class CircleTable {
    public int topRadius;
    public int bottomRadius;
    public int height;
}
