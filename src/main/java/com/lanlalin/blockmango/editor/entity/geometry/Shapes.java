/*
 * Plain data holder pairing an integer radius with a chuizhi flag.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

public class Shapes {
    public int radius;
    public boolean chuizhi;
}
