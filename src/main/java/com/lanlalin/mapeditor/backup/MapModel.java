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
    static Boolean unzipMap(File file) {
        MapFileUtils.deleteFile(new File(UNZIP_DIR));
        return ZipUtils.unzip(file, UNZIP_DIR);
    }
    /**
     * Removes the map: first its folder by name, then its backups by id, then its row by id. The
     * backups go before the row, because their folders are found by the map's name through its
     * row.
     */
    private void removeMap(McMap mcMap) {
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
    final Observable checkNameAvailable(String name, McMap mcMap) {
        return getMapByName(name) == null && !new File(FileConstant.MY_MAP_DIR, name).exists()
                ? Observable.just(mcMap)
                : Observable.just(null);
    }

    /**
     * Maps whose folder is gone are left off the page and their rows are deleted, so a page can
     * hold fewer than pageSize items. A null path is filled in on the object only and is not
     * written back.
     */
    Observable buildPage(int pageNo, int pageSize, List list) {
        PageData<McMap> pageData = createPageData(pageNo, pageSize);
        List<McMap> maps = new ArrayList<>();
        for (McMap mcMap : (List<McMap>)list) {
            if (mcMap.getPath() == null) {
                mcMap.setPath(FileConstant.MY_MAP_DIR);
            }
            if (new File(mcMap.getPath(), mcMap.getName()).exists()) {
                maps.add(mcMap);
            } else {
                McMapDbManager.getInstance().deleteMap(mcMap.getId().longValue());
            }
        }
        pageData.setData(maps);
        return Observable.just(ResponseUtils.success(pageData));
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
     * True when MY_MAP_DIR/mapName[0] contains a level.dat file.
     */
    static Boolean hasLevelFile(String[] mapName, File file) {
        return new File(FileConstant.MY_MAP_DIR + File.separator + mapName[0], "level.dat").exists();
    }

    /**
     * Records the imported entry as a new McMap. It is sized as a folder or a single file, and the
     * McMap is put into map with the value true.
     */
    void addImportedMap(String[] mapName, Map map, File file) {
        File mapFile = new File(FileConstant.MY_MAP_DIR, mapName[0]);
        McMap mcMap = new McMap();
        mcMap.setName(mapFile.getName());
        if (mapFile.isDirectory()) {
            mcMap.setSize(MapFileUtils.getFolderSize(mapFile));
        } else {
            mcMap.setSize(MapFileUtils.getFileSize(mapFile));
        }
        insertMap(mcMap);
        map.put(mcMap, true);
    }

    static void setMapName(String name, McMap mcMap) {
        mcMap.setName(name);
    }

    /**
     * Moves the archive's unzipped root folder to MY_MAP_DIR (made if missing) under the name
     * mapName[0]. A null root name leaves everything as it is.
     */
    static void renameFolder(String[] mapName, File file) {
        String rootFolderName = ZipUtils.getRootFolderName(file);
        if (rootFolderName != null) {
            new File(FileConstant.MY_MAP_DIR).mkdirs();
            MapFileUtils.rename(new File(UNZIP_DIR, rootFolderName),
                    new File(FileConstant.MY_MAP_DIR, mapName[0]));
        }
    }

    /**
     * Copies the map folder to MY_MAP_DIR/name and returns the copy result. On false, copyMap
     * deletes the target and stops.
     */
    static Boolean copyMapFile(McMap mcMap, String name) {
        return Boolean.valueOf(MapFileUtils.copy(mcMap.getPath()+ File.separator + mcMap.getName(),
                FileConstant.MY_MAP_DIR +
                        File.separator + name));
    }
    /**
     * Deletes MY_MAP_DIR/name only when the copy returned false.
     */
    static void deleteIfNotKept(String name, Boolean copied) {
        if (!copied.booleanValue()) {
            MapFileUtils.deleteFile(new File(FileConstant.MY_MAP_DIR, name));
        }
    }

    static void deleteMapFolder(String[] mapName, File file) {
        MapFileUtils.deleteFile(new File(FileConstant.MY_MAP_DIR, mapName[0]));
    }

    /**
     * Copies the map folder into the folder given and keeps the same folder name.
     */
    static Boolean copyMapTo(String folder, McMap mcMap) {
        return MapFileUtils.copy(mcMap.getPath() + File.separator + mcMap.getName(),
                folder + File.separator + mcMap.getName());
    }

    /**
     * Renames only the folders on disk, the map's and its backups' (found by map name). The
     * McMap's name and path are not changed here.
     */
    static void moveMapFile(String newName, McMap mcMap) {
        MapFileUtils.rename(new File(mcMap.getPath(), mcMap.getName()),
                new File(
                        mcMap.getPath(),
                        newName));
        MapFileUtils.rename(new File(FileConstant.MY_MAP_BACKUP_DIR, mcMap.getName()),
                new File(FileConstant.MY_MAP_BACKUP_DIR, newName));
    }

    // Appends -1, -2, ... to the name until no stored map uses it
    void uniqueName(String[] mapName, File file) {
        int suffix = 0;
        String name = mapName[0];
        McMap mapByName = getMapByName(name);
        while (mapByName != null) {
            suffix++;
            // The suffix is always added to the original name, so the tries run a-1, a-2, never
            // a-1-1. Only stored maps are checked, not folders.
            name = String.format("%s-%s", mapName[0], suffix);
            mapByName = getMapByName(name);
        }
        // The name is written back into the shared array so the later steps of the same chain see
        // it.
        mapName[0] = name;
    }

    static void deleteBackupById(McMap mcMap) {
        McMapBackupManager.getInstance().removeBackups(mcMap.getId());
    }

    /**
     * False for a null or empty name and for the current name. In those cases renameMap emits
     * nothing and does nothing.
     */
    static Boolean isNameChanged(String name, McMap mcMap) {
        return !(TextUtils.isEmpty(name) || TextUtils.equals(name, mcMap.getName()));
    }

    private void addIfCopied(McMap mcMap, String folder, List<McMap> exported) {
        Observable.just(mcMap).filter(McMapPathFunc.of(folder)).subscribe(ListAddAction.of(exported));
    }

    /**
     * Observable.from runs on the calling thread here, so every action has finished before
     * exported.size() is read.
     */
    Observable exportAll(Uri uri, List exported, List maps) {
        Observable.from(maps).filter(McMapFilter.getInstance())
                .subscribe(MapExportAction.of(this, uri, exported));
        return Observable.just(Integer.valueOf(exported.size()));
    }

    /**
     * One chain per archive, and its steps share and may change mapName[0]. It starts as the file
     * name with every ".zip" removed, so "castle.zip" becomes "castle". A failing filter ends this
     * file's import without adding anything to map.
     */
    private void importUri(Uri uri, Map<McMap, Boolean> map) {
        File file = MapFileUtils.uriToFile(uri);
        String[] mapName = new String[]{file.getName().replace(".zip", "")};
        Observable.just(file)
                .doOnNext(FileStringsAction.of(this, mapName))
                .doOnNext(FileCleanAction.of(mapName))
                .filter(UnzipFunc.getInstance())
                .doOnNext(FolderMoveAction.of(mapName))
                .filter(FileStringsFunc.of(mapName))
                .doOnNext(MapRecordAction.of(this, mapName, map))
                .subscribe(new EmptySubscriber());
    }

    void exportMap(Uri uri, List exported, Object item) {
       addIfCopied((McMap) item, uri.getPath(), exported);
    }

    /**
     * Removes every McMap in the list through removeMap and counts only those. Example: three
     * items, one of them a String, gives 2.
     */
    Observable removeAll(List list) {
        int size = list.size();
        for (Object item : list) {
            if (item instanceof McMap) {
                removeMap((McMap) item);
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
     * The id is set from insertMap's result. In copyMap, copied is already true.
     */
    Observable createCopy(String name, McMap mcMap, Boolean copied) {
        McMap copy = new McMap();
        copy.setName(name);
        copy.setPath(FileConstant.MY_MAP_DIR);
        copy.setImage(mcMap.getImage());
        copy.setSize(mcMap.getSize());
        copy.setId(insertMap(copy));
        return Observable.just(copy);
    }
    static Boolean isMcMap(Object item) {
        return item instanceof McMap;
    }

    static Boolean identity(Boolean value) {
        return value;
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

    public McMap getMapByName(String name) {
        return McMapDbManager.getInstance().findByName(name);
    }

    /**
     * Observable.just evaluates its argument at once, so listPage runs on the calling thread. Only
     * buildPage runs on the new thread.
     */
    public void loadPage(int pageNo, int pageSize, OnResponseListener<PageData<McMap>> onResponseListener) {
        Observable.just(McMapDbManager.getInstance().listPage(pageNo, pageSize))
                .flatMap(PageLoadFunc.create(this, pageNo, pageSize))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpPageListSubscriber(onResponseListener));
    }

    /**
     * Each call uses its own map, so results from parallel imports never mix. The result is
     * delivered on the main thread.
     */
    public void importMap(Uri uri,@NonNull  OnResponseListener<McMap> onResponseListener) {
        Map imported = new HashMap();
        Observable.just(uri).flatMap(UriMapFunc.of(this, imported)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    /**
     * The copy runs first. A false result deletes the target and completes without emitting. Only
     * a successful copy gets a new row.
     */
    public void copyMap(McMap mcMap, String newName, OnResponseListener<McMap> onResponseListener) {
        Observable.just(newName).map(FolderCopyFunc.create(mcMap)).doOnNext(FailedCopyDeleteAction.create(newName))
                .filter(SuccessFilter.getInstance()).flatMap(CopyRecordFunc.create(this, newName, mcMap))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    public void exportMaps(List<Object> maps, Uri uri, OnResponseListener<Integer> onResponseListener) {
        List exported = new ArrayList();
        Observable.just(maps).flatMap(MapsExportFunc.of(this, uri, exported))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(onResponseListener));
    }

    /**
     * All uris are imported into one map, which is delivered on the main thread once every uri has
     * been processed.
     */
    public void importFiles(List<Uri> list, @NonNull OnResponseListener<Map<McMap, Boolean>> onResponseListener) {
        Map imported = new HashMap();
        Observable.just(list)
                .flatMap(MapCopyFunc.create(this, imported)).subscribeOn(Schedulers.newThread())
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
                .subscribeOn(Schedulers.io()).filter(NotNullFilter.getInstance())
                .doOnNext(McMapPathAction.of(name))
                .doOnNext(McMapNameAction.of(name))
                .doOnNext(McMapSaveAction.of(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(listener));
    }

    /**
     * Runs removeAll on a new thread and reports how many maps were removed.
     */
    public void deleteMaps(List<Object> list, OnResponseListener<Integer> listener) {
        Observable.just(list).flatMap(ListRemoveFunc.create(this)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaoSubscribe(listener));
    }
}
