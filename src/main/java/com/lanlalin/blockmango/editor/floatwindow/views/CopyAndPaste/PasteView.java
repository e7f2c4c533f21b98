/*
 * Shows the stored paste entries in a floating panel's list, or a placeholder message when there
 * are none. The adapter holds the data. show reloads it before the panel appears, and refresh
 * switches visibility so that only one of the list and the placeholder is shown.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.game.R;

public class PasteView extends FloatBaseView {
    ListView listView;
    PasteDataAdapter pasteAdapter;
    TextView noDataView;

    public PasteView(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        listView = getViewById(R.id.float_paste_date_list_view);
        noDataView = getViewById(R.id.float_paste_nodata_view);
        noDataView.setText("还是空空的哦");
        pasteAdapter = new PasteDataAdapter(mContext);
        listView.setAdapter(pasteAdapter);
    }



    @Override
    public void show(){
        // Reload before the base show so the panel never appears with a stale list or with the
        // wrong view visible.
        refresh();
        super.show();
    }

    @Override
    public void refresh(){
        pasteAdapter.refreshData();
        if (pasteAdapter.getData().size()>0){
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }



}
