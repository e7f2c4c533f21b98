/*
 * Presents one McMapBackup row with name, thumbnail and backup time, and runs its delete and
 * restore flows through confirmation dialogs. Delete goes from the command to a dialog to
 * deleteBackup, which removes the row on success and notifies the matching backup manager row.
 * Restore goes from the command to a dialog to restoreBackup under a loading spinner. On success,
 * a dialog offers to start the game, and startGame loads the map from the database and launches
 * the editor.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.McMapBackupManager;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.EditorLauncher;
import com.lanlalin.mapeditor.view.dialog.LoadingDialog;
import com.lanlalin.mapeditor.view.dialog.YerOrNoDialog;
import com.tendcloud.tenddata.TCAgent;

/**
 * 备份列表Item的ViewModel
 */
public class BackupMapItemViewModel extends ListItemViewModel<McMapBackup> {
    /**
     * 地图名称
     */
    public ObservableField<String> name = new ObservableField<>();
    /**
     * 地图缩略图url
     */
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * 备份时间
     */
    public ObservableField<String> backupTimeText = new ObservableField<>();

    /**
     * Neither command acts directly. Each first opens a confirmation dialog, and only confirming
     * it runs the delete or restore.
     */
    public ReplyCommand deleteCommand = new ReplyCommand<>(DeleteAction.create(this));
    public ReplyCommand restoreCommand = new ReplyCommand<>(RestoreAction.create(this));

    public BackupMapItemViewModel(Context context, McMapBackup item) {
        super(context, item);
        bindFields();
    }

    private void bindFields() {
        name.set(item.getName());
        imageUrl.set(item.getImage());
        // The stored timestamp is formatted with a null pattern argument and inserted into the
        // backup time string.
        backupTimeText.set(context.getResources().getString(R.string.backup_map_backup_time,
                DateUtils.timeStamp2Date(item.getTime(), null)));
    }

    final void showDeleteDialog() {
        // The prompt includes the backup's name, so the user sees which backup would be deleted.
        new YerOrNoDialog(context)
                .setContentText(context.getResources().getString(R.string.backup_map_remove_hint, item.getName()))
                .setConfirmListener(ConfirmDeleteListener.create(this))
                .show();
    }

    final void showRestoreDialog() {
        new YerOrNoDialog(context)
                .setContentRes(R.string.backup_map_restore_hint)
                .setConfirmListener(ConfirmRestoreListener.create(this))
                .show();
    }

    final void deleteBackup() {
        McMapBackupManager.getInstance().removeBackup(item, new OnResponseListener<McMapBackup>() {
            @Override
            public void onSuccess(McMapBackup data) {
                // The first message drops this row from the backup list, because its token matches
                // BackupMapListModel's remove token. The second message makes the backup manager
                // row for this map reload. That row may then remove itself if no backups are left.
                Messenger.getDefault().send(RemoveMsg.createItem(item), "remove.backup.map");
                Messenger.getDefault().sendNoMsg(String.format("change.backup.map.%s", item.getMapId()));
                ToastUtils.showShortToast(context, R.string.delete_map_delete_success);
            }

            // Both error callbacks are empty, so a failed delete leaves the row in place with no
            // message.
            @Override
            public void onServerError(int code) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    final void restoreBackup() {
        McMapBackupManager.getInstance().restoreBackup(item, new OnResponseListener<McMapBackup>() {
            // Every callback dismisses the shared spinner, which is shown right after the request
            // is issued. Only success and failure record analytics events; server errors do not.
            @Override
            public void onSuccess(McMapBackup data) {
                LoadingDialog.getInstance().dismiss();
                TCAgent.onEvent(context, "home.success.restore");
                showRestoreSuccessDialog();
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance().dismiss();
                TCAgent.onEvent(context, "home.fail.restore");
                ToastUtils.showShortToast(context, R.string.backup_map_restore_failed);
            }

            @Override
            public void onServerError(int code) {
                LoadingDialog.getInstance().dismiss();
            }
        });
        LoadingDialog.getInstance().show(context);
    }

    private void showRestoreSuccessDialog() {
        new YerOrNoDialog(context)
                .setContentRes(R.string.backup_map_restore_success)
                .setConfirmText(R.string.backup_map_start_game)
                .setConfirmListener(ConfirmStartGameListener.create(this))
                .show();
    }

    final void startGame() {
        // The level takes the map's name as both level and world name, the map's folder path, and
        // its id, all read from the database row for this backup's map.
        McMap map = McMapDbManager.getInstance().loadMap(item.getMapId());
        Level level = new Level();
        level.setLevelName(map.getName());
        level.setWorldName(map.getName());
        level.setWorldMapFolder(map.getPath());
        level.mapId = map.getId();
        EditorLauncher.getInstance().launchEditor(context, level);
    }
}
