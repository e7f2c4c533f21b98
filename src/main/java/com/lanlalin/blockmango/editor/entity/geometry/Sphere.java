/*
 * Plain data holder for a sphere's integer radius and type code.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

public class Sphere {
    public int radius;
    public int type;
}
