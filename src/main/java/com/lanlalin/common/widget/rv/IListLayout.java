package com.lanlalin.common.widget.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * How a list view lays out its rows. Without one a list is a vertical linear list.
 */
public interface IListLayout {
    RecyclerView.LayoutManager createLayoutManager(Context context);
}
