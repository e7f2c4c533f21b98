/*
 * Lays out its children as a LinearLayout does, then paints a one-pixel light-gray rectangle
 * across the full width at the bottom.
 */
package com.lanlalin.mapeditor.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list row that draws a thin divider line along its bottom edge.
 */
public class LineItemView extends LinearLayout {
    private final Paint linePaint = new Paint();

    public LineItemView(Context context) {
        this(context, null);
    }

    public LineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the line stays on top of any child that reaches the
        // bottom edge; for a 48 px row the rectangle covers y 47 to 48.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
    }
}
