/*
 * Plain data holder for a circle's chuizhi flag and integer radius.
 */
package com.lanlalin.blockmango.editor.entity.geometry;

public class Circle {
    public boolean chuizhi;
    public int radius;
}
