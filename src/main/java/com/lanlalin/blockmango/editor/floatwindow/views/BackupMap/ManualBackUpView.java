/*
 * Floating panel that lists the map's manual backups through ManualBackupAdapter, with a button
 * that opens ManualBackupDialog to make a new one. Each show reloads the adapter and switches
 * between the list and an empty-state text.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.BackupMap;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;

public class ManualBackUpView extends FloatBaseView {
    ListView listView;
    ManualBackupAdapter backupAdapter;
    Button btnBackup;
    ManualBackupDialog dialog;
    TextView noDataView;

    public ManualBackUpView(Context context, View parent, @IdRes int viewId) {
        super(context, parent, viewId);
    }

    @Override
    protected void initView() {
        listView = getViewById(R.id.float_backup_manual_list_view);
        btnBackup = getViewById(R.id.float_backup_manual_button);
        noDataView = getViewById(R.id.float_backup_manual_nodata_view);
        noDataView.setText(Misc.getString(R.string.float_max_save_maps_tips));

        backupAdapter = new ManualBackupAdapter(mContext);
        listView.setAdapter(backupAdapter);

        btnBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At most 3 manual backups are allowed: with 3 or more, a toast says the limit is
                // reached and the dialog does not open.
                if (backupAdapter.getData().size() >= 3) {
                    ToastUtils.showToast(Editor.Instance().appContext, "当前备份已达到上限");
                    return;
                }
                dialog.show();
            }
        });

        // Made once here; the click listener can only fire after initView ends, so it always finds
        // the dialog.
        dialog = new ManualBackupDialog(mContext);
    }

    @Override
    public void show() {
        super.show();
        // refresh runs after the base show, so the list includes backups made since the panel was
        // last open.
        refresh();
    }

    @Override
    public void refresh() {
        backupAdapter.refreshData();
        // With no backups, the list is hidden and the tip text is shown in its place.
        if (backupAdapter.getData().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
