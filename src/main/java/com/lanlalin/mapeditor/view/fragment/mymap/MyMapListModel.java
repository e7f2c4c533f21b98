/*
 * Feeds the paged map list. Each page is loaded from MapModel by page index and size, each McMap
 * becomes a MyMapItemViewModel, and every row uses the item_my_map layout. The insert and remove
 * tokens name the messenger channels for this list. MyMapViewModel sends imported maps on the same
 * import.my.map string.
 */
package com.lanlalin.mapeditor.view.fragment.mymap;

import android.content.Context;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.entity.dao.McMap;

public class MyMapListModel extends PageListModel<McMap> {

    public MyMapListModel(Context context, int emptyTextResId) {
        super(context, emptyTextResId);
    }

    @Override
    public ListItemViewModel<McMap> getItemViewModel(McMap item) {
        return new MyMapItemViewModel(context, item);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(int pageIndex, int pageSize, OnResponseListener listener) {
        // The listener is passed straight through, so MapModel alone decides when and how the page
        // result is reported.
        MapModel.getInstance().loadPage(pageIndex,pageSize,listener);
    }

    @Override
    public String getInsertToken() {
        return "import.my.map";
    }

    @Override
    public String getRemoveToken() {
        return "remove.my.map";
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView binding, int position, ListItemViewModel item) {
        binding.set(BR.ViewModel,R.layout.item_my_map);
    }
}
