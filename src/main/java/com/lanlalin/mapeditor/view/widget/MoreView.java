/*
 * Builds a popup of five text rows from ITEMS, one per entry. A tap on a row closes the popup and
 * then passes that row's array index to the listener. The popup sizes itself to its content. It
 * has a white background and is outside-touchable and focusable, so a tap outside it or the back
 * key closes it without a callback.
 */
package com.lanlalin.mapeditor.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlalin.mapeditor.R;

/**
 * The "more" menu of my maps: export, import, edit, delete, backups. A tap passes the item's
 * position (in that order) to the listener and closes the menu.
 */
public class MoreView extends PopupWindow {
    /**
     * The listener receives positions in this array, so inserting or reordering entries shifts the
     * index reported for every entry after the change.
     */
    private static final int[] ITEMS = {R.string.export_map_title, R.string.my_map_import,
            R.string.editor_map_title, R.string.delete_map_title, R.string.my_map_backup};

    private OnMoreItemClickListener onMoreItemClickListener;

    public MoreView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels for all four sides of each row: at density 3.0 this is 36 px,
        // and at 1.33 the cast truncates 15.96 to 15.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < ITEMS.length; i++) {
            // Copies the loop variable into a final local so each click lambda captures its own
            // row index.
            final int index = i;
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> onItemClicked(index));
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void onItemClicked(int index) {
        dismiss();
        if (onMoreItemClickListener != null) {
            onMoreItemClickListener.onMoreItemClick(index);
        }
    }

    public MoreView setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
        return this;
    }

    public interface OnMoreItemClickListener {
        void onMoreItemClick(int index);
    }
}
