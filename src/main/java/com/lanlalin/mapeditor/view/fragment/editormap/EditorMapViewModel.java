/*
 * Screen-level view model that only owns the map list model, built with my_map_no_map as its
 * empty-state text resource.
 */
package com.lanlalin.mapeditor.view.fragment.editormap;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;

public class EditorMapViewModel extends ViewModel {
    public EditorMapListModel list;

    public EditorMapViewModel(Context context) {
        list = new EditorMapListModel(context, R.string.my_map_no_map);
    }
}
