/*
 * Plain data holder for a cone's integer radius and height.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

public class Cone {
    public int radius;
    public int height;
}
