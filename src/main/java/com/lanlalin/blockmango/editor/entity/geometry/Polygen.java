/*
 * Plain data holder pairing an integer radius with an integer vertex.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

public class Polygen {
    public int radius;
    public int vertex;
}
