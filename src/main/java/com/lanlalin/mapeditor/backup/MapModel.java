package com.lanlalin.mapeditor.backup;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.common.base.dao.DaoException;
import com.lanlalin.common.base.dao.DaoSubscribe;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.HttpPageListSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.ResponseUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.mapeditor.EmptySubscriber;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;
import com.lanlalin.mapeditor.filemanager.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Keeps McMap rows in McMapDbManager in step with the map folders under FileConstant.MY_MAP_DIR.
 */
public class MapModel implements IModel {
    private static MapModel instance;
    private static final String UNZIP_DIR = FileConstant.SDCARD_DIR + "/MapEditor/unzip";

    private MapModel() {
    }

    /**
     * Example: 25 rows with pageSize 10 gives 3 pages, and 20 rows gives 2. A pageSize of 0 throws
     * ArithmeticException.
     */
    private PageData<McMap> createPageData(int pageNo, int pageSize) {
        PageData<McMap> mapPageData = new PageData<>();
        mapPageData.setPageNo(pageNo);
        mapPageData.setPageSize(pageSize);
        long count = McMapDbManager.getInstance().count();
        // total pages, rounded up
        mapPageData.setTotalPage((int) (count % pageSize == 0 ? count / pageSize : count / pageSize + 1));
        return mapPageData;
    }
    /**
     * Created on the first call. Every later call returns that same instance.
     */
    public static MapModel getInstance() {
        if (instance == null) {
            instance = new MapModel();
        }
        return instance;
    }

    /**
     * Unzips into an emptied folder of its own, so a root folder named like a kept map can't
     * overwrite it; renameFolder moves the root folder into MY_MAP_DIR.
     */
    static Boolean checkMapFile(File file) {
        MapFileUtils.deleteFile(new File(UNZIP_DIR));
        return ZipUtils.unzip(file, UNZIP_DIR);
    }
    /**
     * Despite the name, this removes the map: first its folder by name, then its backups by id,
     * then its row by id. The backups go before the row, because their folders are found by the
     * map's name through its row.
     */
    private void saveMap(McMap mcMap) {
        Observable.just(mcMap)
                .doOnNext(MapDeleteAction.getInstance())
                .doOnNext(MapCacheRemoveAction.getInstance())
                .doOnNext(MapIdAction.create(this))
                .subscribe(new EmptySubscriber());
    }

    final void deleteLocal(McMap map) {
        deleteMapById(map.getId());
    }

    /**
     * Imports the uri into map and emits one key. An empty map fails with DaoException 1001.
     * HashMap has no order, so with several keys any one of them may come first.
     */
    Observable takeFirstKey(Map map, Uri uri) {
        importUri(uri, map);
        if (map.size() <= 0) {
            throw Exceptions.propagate(new DaoException(1001));
        }
        return Observable.just(map.keySet().iterator().next());
    }

    /**
     * Emits the map only when no stored map and no folder in MY_MAP_DIR use the name. Otherwise it
     * emits null, which RxJava 1 allows, so later steps must expect null.
     */
    final Observable checkNameAvailable(String str, McMap mcMap) {
        return getMapByName(str) == null && !new File(FileConstant.MY_MAP_DIR, str).exists()
                ? Observable.just(mcMap)
                : Observable.just(null);
    }

    /**
     * Maps whose folder is gone are left off the page and their rows are deleted, so a page can
     * hold fewer than pageSize items. A null path is filled in on the object only and is not
     * written back.
     */
    Observable buildPage(int i, int i2, List list) {
        PageData<McMap> createPageData = createPageData(i, i2);
        List<McMap> arrayList = new ArrayList<>();
        for (McMap mcMap : (List<McMap>)list) {
            if (mcMap.getPath() == null) {
                mcMap.setPath(FileConstant.MY_MAP_DIR);
            }
            if (new File(mcMap.getPath(), mcMap.getName()).exists()) {
                arrayList.add(mcMap);
            } else {
                McMapDbManager.getInstance().deleteMap(mcMap.getId().longValue());
            }
        }
        createPageData.setData(arrayList);
        return Observable.just(ResponseUtils.success(createPageData));
    }

    /**
     * Reports code 1001 with the name-taken message when the map is null, and does nothing
     * otherwise.
     */
    static void notifyIfNull(@NonNull OnResponseListener listener, McMap mcMap) {
        if (mcMap == null) {
            listener.onError(1001, "name is exists");
        }
    }

    /**
     * True when MY_MAP_DIR/strArr[0] contains a level.dat file.
     */
    static Boolean hasLevelFile(String[] strArr, File file) {
        return new File(FileConstant.MY_MAP_DIR + File.separator + strArr[0], "level.dat").exists();
    }

    /**
     * Records the imported entry as a new McMap. It is sized as a folder or a single file, and the
     * McMap is put into map with the value true.
     */
    void addImportedMap(String[] strArr, Map map, File file) {
        File file2 = new File(FileConstant.MY_MAP_DIR, strArr[0]);
        McMap mcMap = new McMap();
        mcMap.setName(file2.getName());
        if (file2.isDirectory()) {
            mcMap.setSize(MapFileUtils.getFolderSize(file2));
        } else {
            mcMap.setSize(MapFileUtils.getFileSize(file2));
        }
        insertMap(mcMap);
        map.put(mcMap, true);
    }

    static void setMapName(String str, McMap mcMap) {
        mcMap.setName(str);
    }

    /**
     * Moves the archive's unzipped root folder to MY_MAP_DIR (made if missing) under the name
     * strArr[0]. A null root name leaves everything as it is.
     */
    static void renameFolder(String[] strArr, File file) {
        String rootFolderName = ZipUtils.getRootFolderName(file);
        if (rootFolderName != null) {
            new File(FileConstant.MY_MAP_DIR).mkdirs();
            MapFileUtils.rename(new File(UNZIP_DIR, rootFolderName),
                    new File(FileConstant.MY_MAP_DIR, strArr[0]));
        }
    }

    /**
     * Copies the map folder to MY_MAP_DIR/str and returns the copy result. On false, copyMap
     * deletes the target and stops.
     */
    static Boolean copyMapFile(McMap mcMap, String str) {
        return Boolean.valueOf(MapFileUtils.copy(mcMap.getPath()+ File.separator + mcMap.getName(),
                FileConstant.MY_MAP_DIR +
                        File.separator + str));
    }
    /**
     * Deletes MY_MAP_DIR/str only when the copy returned false.
     */
    static void deleteIfNotKept(String str, Boolean bool) {
        if (!bool.booleanValue()) {
            MapFileUtils.deleteFile(new File(FileConstant.MY_MAP_DIR, str));
        }
    }

    static void deleteMapFolder(String[] strArr, File file) {
        MapFileUtils.deleteFile(new File(FileConstant.MY_MAP_DIR, strArr[0]));
    }

    /**
     * Copies the map folder into directory str and keeps the same folder name.
     */
    static Boolean copyMapTo(String str, McMap mcMap) {
        return MapFileUtils.copy(mcMap.getPath() + File.separator + mcMap.getName(),
                str + File.separator + mcMap.getName());
    }

    /**
     * Renames only the folders on disk, the map's and its backups' (found by map name). The
     * McMap's name and path are not changed here.
     */
    static void moveMapFile(String str, McMap mcMap) {
        MapFileUtils.rename(new File(mcMap.getPath(), mcMap.getName()),
                new File(
                        mcMap.getPath(),
                        str));
        MapFileUtils.rename(new File(FileConstant.MY_MAP_BACKUP_DIR, mcMap.getName()),
                new File(FileConstant.MY_MAP_BACKUP_DIR, str));
    }

    // Appends -1, -2, ... to the name until no stored map uses it
    void uniqueName(String[] strArr, File file) {
        int i = 0;
        String str = strArr[0];
        McMap mapByName = getMapByName(str);
        while (mapByName != null) {
            int i2 = i + 1;
            // The suffix is always added to the original name, so the tries run a-1, a-2, never
            // a-1-1. Only stored maps are checked, not folders.
            str = String.format("%s-%s", new Object[]{strArr[0], Integer.valueOf(i2)});
            i = i2;
            mapByName = getMapByName(str);
        }
        // The name is written back into the shared array so the later steps of the same chain see
        // it.
        strArr[0] = str;
    }

    static void deleteBackupById(McMap mcMap) {
        McMapBackupManager.getInstance().removeBackups(mcMap.getId());
    }

    /**
     * False for a null or empty name and for the current name. In those cases renameMap emits
     * nothing and does nothing.
     */
    static Boolean isNameChanged(String str, McMap mcMap) {
        return Boolean.valueOf(!(TextUtils.isEmpty(str) || TextUtils.equals(str, mcMap.getName())));
    }

    private void addIfPathMatches(McMap mcMap, String str, List<McMap> list) {
        Observable.just(mcMap).filter(McMapPathFunc.of(str)).subscribe(ListAddAction.of(list));
    }

    /**
     * Observable.from runs on the calling thread here, so every action has finished before
     * list.size() is read.
     */
    Observable subscribeFilteredUris(Uri uri, List list, List list2) {
        Observable.from(list2).filter(ResponseFunc.getInstance())
                .subscribe(BackupRestoreAction.of(this, uri, list));
        return Observable.just(Integer.valueOf(list.size()));
    }

    /**
     * One chain per archive, and its steps share and may change strArr[0]. It starts as the file
     * name with every ".zip" removed, so "castle.zip" becomes "castle". A failing filter ends this
     * file's import without adding anything to map.
     */
    private void importUri(Uri uri, Map<McMap, Boolean> map) {
        File file = MapFileUtils.uriToFile(uri);
        String[] strArr = new String[]{file.getName().replace(".zip", "")};
        Observable.just(file)
                .doOnNext(FileStringsAction.of(this, strArr))
                .doOnNext(FileCleanAction.of(strArr))
                .filter(FileCheckFunc.getInstance())
                .doOnNext(FileDeleteAction.of(strArr))
                .filter(FileStringsFunc.of(strArr))
                .doOnNext(FileCopyAction.of(this, strArr, map))
                .subscribe(new EmptySubscriber());
    }

    void processUri(Uri uri, List list, Object obj) {
       addIfPathMatches((McMap) obj, uri.getPath(), list);
    }

    /**
     * Removes every McMap in the list through saveMap and counts only those. Example: three items,
     * one of them a String, gives 2.
     */
    Observable saveAll(List list) {
        int size = list.size();
        for (Object obj : list) {
            if (obj instanceof McMap) {
                saveMap((McMap) obj);
            } else {
                size--;
            }
        }
        return Observable.just(Integer.valueOf(size));
    }

    static Boolean isNotNull(McMap mcMap) {
        return Boolean.valueOf(mcMap != null);
    }

    /**
     * Registers the copied folder as a new row under MY_MAP_DIR with the source's image and size.
     * The id is set from insertMap's result. In copyMap, bool is already true.
     */
    Observable createCopy(String str, McMap mcMap, Boolean bool) {
        McMap mcMap2 = new McMap();
        mcMap2.setName(str);
        mcMap2.setPath(FileConstant.MY_MAP_DIR);
        mcMap2.setImage(mcMap.getImage());
        mcMap2.setSize(mcMap.getSize());
        mcMap2.setId(Long.valueOf(insertMap(mcMap2)));
        return Observable.just(mcMap2);
    }
    static Boolean isMcMap(Object obj) {
        return Boolean.valueOf(obj instanceof McMap);
    }

    static Boolean identity(Boolean bool) {
        return bool;
    }

    static void deleteMapFile(McMap map) {
        MapFileUtils.deleteFile(new File(map.getPath(), map.getName()));
    }

    Observable collectUris(Map map, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            int size = map.size();
            importUri(uri, map);
            // A zip that adds no map is put in as failed, under its file name
            if (map.size() == size) {
                McMap failed = new McMap();
                failed.setName(MapFileUtils.uriToFile(uri).getName());
                map.put(failed, false);
            }
        }
        return Observable.just(map);
    }

    /**
     * A null or empty path becomes MY_MAP_DIR before the insert. createCopy uses the returned
     * value as the new id.
     */
    public long insertMap(McMap map) {
        if(TextUtils.isEmpty(map.getPath())){
            map.setPath(FileConstant.MY_MAP_DIR);
        }
        return McMapDbManager.getInstance().insertMap(map);
    }

    public McMap getMapById(long id) {
        return McMapDbManager.getInstance().loadMap(id);
    }

    public McMap getMapByName(String str) {
        return McMapDbManager.getInstance().findByName(str);
    }

    /**
     * Observable.just evaluates its argument at once, so listPage runs on the calling thread. Only
     * buildPage runs on the new thread.
     */
    public void loadPage(int i, int i2, OnResponseListener<PageData<McMap>> onResponseListener) {
        Observable.just(McMapDbManager.getInstance().listPage(i, i2))
                .flatMap(PageLoadFunc.create(this, i, i2))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpPageListSubscriber(onResponseListener));
    }

    /**
     * Each call uses its own map, so results from parallel imports never mix. The result is
     * delivered on the main thread.
     */
    public void importMap(Uri uri,@NonNull  OnResponseListener<McMap> onResponseListener) {
        Map hashMap = new HashMap();
        Observable.just(uri).flatMap(UriMapFunc.of(this, hashMap)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    /**
     * The copy runs first. A false result deletes the target and completes without emitting. Only
     * a successful copy gets a new row.
     */
    public void copyMap(McMap mcMap, String str, OnResponseListener<McMap> onResponseListener) {
        Observable.just(str).map(MapNameFunc.create(mcMap)).doOnNext(ShowResultAction.create(str))
                .filter(SuccessFilter.getInstance()).flatMap(MapRenameFunc.create(this, str, mcMap))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    public void importLevels(List<Object> list, Uri uri, OnResponseListener<Integer> onResponseListener) {
        List arrayList = new ArrayList();
        Observable.just(list).flatMap(BackupLoadFunc.of(this, uri, arrayList))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    /**
     * All uris are imported into one map, which is delivered on the main thread once every uri has
     * been processed.
     */
    public void importFiles(List<Uri> list, @NonNull OnResponseListener<Map<McMap, Boolean>> onResponseListener) {
        Map hashMap = new HashMap();
        Observable.just(list)
                .flatMap(MapCopyFunc.create(this, hashMap)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    public void deleteMapById(long id) {
        McMapDbManager.getInstance().deleteMap(id);
    }

    public void updateMap(McMap mcMap) {
        McMapDbManager.getInstance().updateMap(mcMap);
    }

    /**
     * Only the first subscribeOn takes effect in RxJava 1, so the name check runs on io. After the
     * first observeOn, the response action, the rename and the save all run on the main thread.
     */
    public void renameMap(McMap map, String name, @NonNull OnResponseListener<McMap> listener) {
        Observable.just(map)
                .subscribeOn(Schedulers.io())
                .filter(NameChangedFilter.create(name))
                .flatMap(NameCheckFunc.create(this, name))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(McMapResponseAction.forListener(listener))
                .subscribeOn(Schedulers.io()).filter(McMapMapper.getInstance())
                .doOnNext(McMapPathAction.of(name))
                .doOnNext(McMapNameAction.of(name))
                .doOnNext(McMapSaveAction.of(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(listener));
    }

    /**
     * Runs saveAll on a new thread and reports how many maps were removed.
     */
    public void deleteMaps(List<Object> list, OnResponseListener<Integer> listener) {
        Observable.just(list).flatMap(ListSaveFunc.create(this)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(listener));
    }
}
