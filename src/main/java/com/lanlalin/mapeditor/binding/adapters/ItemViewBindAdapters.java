/*
 * Binding helper that pushes a title string into an ItemView's text.
 */
package com.lanlalin.mapeditor.binding.adapters;

import com.lanlalin.mapeditor.view.widget.ItemView;

public class ItemViewBindAdapters {
    public static void setItemText(ItemView itemView, String title) {
        itemView.setText(title);
    }
}
