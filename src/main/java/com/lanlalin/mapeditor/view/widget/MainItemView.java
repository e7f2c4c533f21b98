package com.lanlalin.mapeditor.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An entry of the home screen ("new map", "my maps"); its icon and label are its children.
 */
public class MainItemView extends LinearLayout {

    public MainItemView(Context context) {
        super(context);
    }

    public MainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
