/*
 * Pairs an integer index with a text string, both public.
 */
package com.lanlalin.mapeditor.entity;

public class TextItem {
    public int index;
    public String text;

    public TextItem(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
