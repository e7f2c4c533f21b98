/*
 * Supplies the paged list of the user's maps for the editor screen: PageListModel calls onLoad to
 * fetch each page from MapModel, getItemViewModel to wrap each McMap in an EditorMapItemViewModel,
 * and onBind to pick the row layout.
 */
package com.lanlalin.mapeditor.view.fragment.editormap;

import android.content.Context;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.entity.dao.McMap;

import me.tatarka.bindingcollectionadapter.ItemView;

public class EditorMapListModel extends PageListModel {

    public EditorMapListModel(Context context, int emptyResId) {
        super(context, emptyResId);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        MapModel.getInstance().loadPage(page, pageSize, listener);
    }

    @Override
    public String getInsertToken() {
        // Matches the token that EditorMapItemViewModel.copyMap posts its InsertMsg on, which is
        // how copied maps reach this list.
        return "import.my.map";
    }

    public ListItemViewModel<McMap> createItemViewModel(McMap item) {
        return new EditorMapItemViewModel(context, item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Every row uses item_editor_map, bound through variable BR.ViewModel.
        itemBinding.set(BR.ViewModel, R.layout.item_editor_map);
    }

    @Override
    public int getViewTypeCount() {
        // Only one row type exists, matching the single layout set in onBind.
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((McMap) item);
    }
}
