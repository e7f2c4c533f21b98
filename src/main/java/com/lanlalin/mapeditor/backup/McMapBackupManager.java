/*
 * Manages map backups for the editor UI. Backup rows come from McMapBackupHelper and backup files
 * from BackupMapUtil. When an auto-backup file exists, an extra unsaved entry is added to the
 * rows. Public loaders and removers build RxJava chains that run on a new thread and report to an
 * OnResponseListener on the main thread. The package-level helpers and static methods are the
 * steps used by the small Func and Action classes in this package. buildPage, getBackups and
 * removeManualBackupEntry all read the map by id through MapModel.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.blockmango.game.util.ScreenshotHelper;
import com.lanlalin.common.base.dao.DaoException;
import com.lanlalin.common.base.dao.DaoSubscribe;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.HttpPageListSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.ResponseUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.mapeditor.App;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.EmptySubscriber;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.BackupItem;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class McMapBackupManager {
    /**
     * 构建返回responsePage
     */
    private PageData<BackupItem> buildPage(int pageNo, int pageSize){
        // Page number and size are copied as given; only the total page count is worked out.
        PageData<BackupItem> pageData = new PageData<>();
        pageData.setPageNo(pageNo);
        pageData.setPageSize(pageSize);
        long count = McMapDbManager.getInstance().count();
        // Rounds the page count up. For example, 25 maps with size 10 leave remainder 5, giving 3
        // pages; 20 maps give 2 pages; 0 maps give 0 pages. A pageSize of 0 throws
        // ArithmeticException.
        long remainder = count % pageSize;
        int page = (int) (remainder == 0 ? (count / pageSize) : (count / pageSize + 1));
        pageData.setTotalPage(page);
        return pageData;
    }

    private McMapBackupManager() {

    }
    private static McMapBackupManager instance;

    /**
     * 备份管理
     */
    public static McMapBackupManager getInstance() {
        // The instance is created on the first call. This check has no locking.
        if (instance == null) {
            instance = new McMapBackupManager();
        }
        return instance;
    }
    /**
     * 分页map
     */
    public void loadPage(final int pageNo, final int pageSize, final OnResponseListener<PageData<BackupItem>> listener) {
        // Observable.just evaluates its argument right away, so listPage and its map scan run on
        // the calling thread. Only the page building in flatMap runs on the new thread.
        Observable.just(McMapDbManager.getInstance().listPage(pageNo,pageSize))
                .flatMap(BackupPageFunc.of(this, pageNo,pageSize))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpPageListSubscriber(listener));
    }
    /**
     * 加载备份列表
     */
    public void loadBackups(long mapId, OnResponseListener<List<McMapBackup>> listener) {
        // getBackups is likewise called on the caller's thread, before subscribeOn has any effect.
        // BackupListConvertFunc then shapes the result on the new thread.
        Observable.just(getBackups(mapId))
                .flatMap(BackupListConvertFunc.getInstance())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber(listener));
    }

    /**
     * 删除备份
     */
    public void removeBackup(McMapBackup backup, OnResponseListener<McMapBackup> listener) {
        // BackupRemoveAction runs before the file deletion for the same item. An exception in
        // either step ends the chain and reaches DaoSubscribe as an error.
        Observable.just(backup)
                .doOnNext(BackupRemoveAction.create(this))
                .doOnNext(BackupDeleteAction.getInstance())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(listener));
    }


    void deleteBackupRecord(McMapBackup backup) {
        // The auto-backup entry of getBackups has no row; its made-up id may be another backup's.
        if (!backup.getImage().contains(BackupMapUtil.AutoBackUpPrefix)) {
            deleteBackupById(backup.getId());
        }
    }

    public void deleteBackupById(long id){
        McMapBackupHelper.newInstance().deleteMcMapBackup(id);
    }


    /**
     * 恢复备份
     */
    public void restoreBackup(final McMapBackup backup, OnResponseListener<McMapBackup> listener) {
        // The item reaches the listener only if BackupProcessFunc returns true. Otherwise the
        // chain completes without emitting anything.
        Observable.just(backup)
                .filter(BackupProcessFunc.create(backup))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(listener));
    }

    /**
     * 删除备份
     */
    public void removeBackups(long mapId) {
        // This chain has no schedulers, so it runs entirely on the caller's thread. It processes
        // each backup returned by getBackups, including the auto-backup entry.
        Observable.from(getBackups(mapId))
                .doOnNext(BackupCleanupAction.getInstance())
                .doOnNext(BackupSyncAction.create(this))
                .subscribe(new EmptySubscriber());
    }

    /**
     * The type of restore is chosen by latest's image path: an auto-backup entry resets from the
     * auto-backup, and any other entry resets from the manual backup saved at backup's time. A
     * missing map is rethrown as an unchecked error with DaoException code 1002.
     */
    static Boolean resetBackup(McMapBackup backup, McMapBackup latest) {
        McMap map = MapModel.getInstance().getMapById(latest.getMapId());
        if (map == null) {
            // Exceptions.propagate wraps the checked DaoException, so it can leave an RxJava
            // function and reach the subscriber's onError.
            throw Exceptions.propagate(new DaoException(1002, "map is no exist"));
        }
        if(latest.getImage().contains(BackupMapUtil.AutoBackUpPrefix)){
            BackupMapUtil.resetAutoBackupMap(map.getPath(), map.getName());
        }else {
            BackupMapUtil.resetManualBackupMap(map.getPath(), map.getName(), backup.getTime());
        }
        return true;
    }

    static Boolean isNotNull(BackupItem backupItem) {
        // Used as a filter so that maps without backups, for which getBackupItem returns null, are
        // dropped.
        return backupItem != null;
    }

    Observable toObservable(McMap map) {
        // getBackupItem runs when this is called, not when the Observable is subscribed.
        return Observable.just(getBackupItem(map));
    }

    public BackupItem getBackupItem(McMap mcMap) {
        // Returns null when there are no backups. Otherwise it holds the newest entry's time and
        // the total count, auto backup included.
        List<McMapBackup> backups = getBackups(mcMap.getId());
        long lately = 0;
        for (McMapBackup backup : backups) {
            // lately starts at 0, so the newest time is kept; for times 100, 300 and 200 the
            // result is 300.
            lately = Math.max(lately, backup.getTime());
        }
        return backups.size()>0 ? new BackupItem(mcMap, lately, backups.size()) : null;
    }

    /**
     * Returns the DB backups, plus one unsaved entry appended last when an auto-backup file
     * exists. Backup folders are keyed by map name, as the editor writes them.
     */
    public List<McMapBackup> getBackups(long mapId){
        List<McMapBackup> backups = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId);
        // The map row must exist; getMapById is dereferenced here without a null check.
        if(BackupMapUtil.getAutoBackupFile(MapModel.getInstance().getMapById(mapId).getName()).exists()){
            McMapBackup mcMapBackup = new McMapBackup();
            mcMapBackup.setMapId(mapId);
            if(backups.size()>0){
                // The made-up id is the last row's id plus 10; for example, a last row id of 7
                // gives 17. With no rows, it is 0.
                mcMapBackup.setId(backups.get(backups.size()-1).getId()+10);
            }else{
                mcMapBackup.setId(0L);
            }
            mcMapBackup.setName(App.getContext().getString(R.string.float_auto_backup));
            // The screenshot file path keyed by AutoBackUpPrefix and the map id becomes the
            // entry's image. That prefix in the path is what other methods check to spot this
            // entry.
            mcMapBackup.setImage(ScreenshotHelper.createOutputFile(BackupMapUtil.AutoBackUpPrefix+mapId).getAbsolutePath());
            // The time is the screenshot file's last-modified time, which is 0 if that file does
            // not exist.
            mcMapBackup.setTime(ScreenshotHelper.createOutputFile(BackupMapUtil.AutoBackUpPrefix+mapId).lastModified());
            backups.add(mcMapBackup);
        }
        return backups;
    }

    /**
     * Wraps the list in a success response with no message.
     */
    static Observable wrapSuccess(List list) {
        return Observable.just(ResponseUtils.success(list));
    }

    Observable buildResponse(int page, int size, final List list) {
        // The total page count comes from the whole table's count, not from the size of list.
        PageData<BackupItem> responsePage = buildPage(page, size);
        final ArrayList<BackupItem> items = new ArrayList<>();
        // items is complete only if this chain emits synchronously, because setData follows
        // straight after subscribe.
        Observable.from(list)
                .flatMap(MapProcessFunc.create(this))
                .filter(BackupItemFunc.getInstance())
                .doOnNext(BackupItemAddAction.create(items))
                .subscribe();
        // items is set even when it is empty, so a page past the end has an empty data list.
        responsePage.setData(items);
        return Observable.just(ResponseUtils.success(responsePage));
    }

    final void deleteBackup(McMapBackup backup) {
        deleteBackupById(backup.getId());
    }

    /**
     * 删除备份map
     */
    static void removeManualBackup(McMapBackup backup) {
        // Delegates directly, so both names remove the same files.
        removeManualBackupEntry(backup);
    }

    /**
     * Finds the backup folder by the map's name; the auto-backup entry of getBackups removes the
     * auto-backup folder.
     */
    static void removeManualBackupEntry(McMapBackup backup) {
        // getMapById is dereferenced without a null check, so the map row has to still exist when
        // this runs.
        String mapName = MapModel.getInstance().getMapById(backup.getMapId()).getName();
        if (backup.getImage().contains(BackupMapUtil.AutoBackUpPrefix)) {
            MapFileUtils.deleteFile(BackupMapUtil.getAutoBackupFile(mapName));
        } else {
            // Manual backups are found by map name together with the backup's time, so two backups
            // of one map with the same time are the same folder.
            BackupMapUtil.removeManualBackupMap(mapName, backup.getTime());
        }
    }

}
