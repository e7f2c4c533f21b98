/*
 * Turns one BackupItem into observable image, name and backup text fields for a row in the backup
 * manager list. On creation it fills the fields and registers for this map's change token. A
 * message on that token runs loadMap, which re-queries the backup manager on a new thread, then
 * refreshes the fields on the main thread. If no backups remain, it asks the list to remove the
 * row. onDestroy must run to drop the registration.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.McMapBackupManager;
import com.lanlalin.mapeditor.entity.BackupItem;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapEditorLauncher;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地图列表Item的ViewModel
 */
public class BackupManageItemViewModel extends ListItemViewModel<BackupItem> {
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> lastBackupText = new ObservableField<>();
    public ObservableField<String> backupNumText = new ObservableField<>();
    public ObservableField<Boolean> hasBackup = new ObservableField<>(false);

    public ReplyCommand openCommand = new ReplyCommand<>(OpenMapAction.create(this));

    public BackupManageItemViewModel(Context context, BackupItem backupItem) {
        super(context, backupItem);
        updateViews();
        registerMessenger();
    }

    private void registerMessenger() {
        // The token carries the map id, so only changes to this map's backups reach this row. For
        // example, map id 7 gives "change.backup.map.7", the token the backup list sends after
        // deleting a backup.
        Messenger.getDefault().register(this, String.format("change.backup.map.%s",
                item.map.getId()), RefreshMapAction.create(this));
    }

    /**
     * 通知地图刷新。
     */
    final void onMapChanged(McMap map) {
        updateViews();
    }

    /**
     * 加载或刷新此地图。
     */
    final void loadMap() {
        // checkBackup runs inside doOnNext on the background thread. MapUpdatedAction then calls
        // onMapChanged, which updates the bound fields on the main thread.
        Observable.just(item.map)
                .doOnNext(MapChangedAction.create(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MapUpdatedAction.create(this));
    }

    /**
     * 检查地图是否存在备份，没有备份时从列表中移除。
     */
    final void checkBackup(McMap map) {
        BackupItem backupItem = McMapBackupManager.getInstance().getBackupItem(item.map);
        // When backups remain, the fresh map, latest time and count are copied into the existing
        // item so updateViews shows them. Otherwise, the message goes to the list registered under
        // the backup manager remove token.
        if (backupItem != null) {
            item.map = backupItem.map;
            item.lately = backupItem.lately;
            item.num = backupItem.num;
        } else {
            Messenger.getDefault().send(RemoveMsg.createItem(item), "remove.backup.map.manager");
        }
    }

    private void updateViews() {
        imageUrl.set(item.map.getImage());
        name.set(item.map.getName());
        hasBackup.set(item.num > 0);
        // For example, a count of 3 sets both the latest-time text and a count text with 3. A
        // count of 0 sets only the no-backup text and leaves lastBackupText as it was.
        if (item.num > 0) {
            lastBackupText.set(context.getResources().getString(R.string.backup_manage_backup_lately,
                    DateUtils.timeStamp2Date(item.lately, null)));
            backupNumText.set(context.getResources().getString(R.string.backup_manage_backup_num,
                    item.num));
        } else {
            backupNumText.set(context.getResources().getString(R.string.backup_manage_backup_null));
        }
    }

    /**
     * 打开此地图。
     */
    final void openMap() {
        MapEditorLauncher.openMap(context, item.map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The token must be built exactly as in registerMessenger, or the registration is not
        // removed.
        Messenger.getDefault().unregister(this, String.format("change.backup.map.%s", item.map.getId()));
    }
}
