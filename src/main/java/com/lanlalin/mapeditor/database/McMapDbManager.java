/*
 * Gives app-wide access to McMap rows in the "mc-map-db" database, with insert, lookup, paging,
 * count, update and delete. A single instance is created on first use and holds the McMapDao.
 */
package com.lanlalin.mapeditor.database;

import android.support.annotation.NonNull;

import com.lanlalin.mapeditor.filemanager.McMapScanner;
import com.lanlalin.mapeditor.entity.dao.DaoSession;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.entity.dao.McMapDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DbManager
 */
public class McMapDbManager extends DbSessionHolder {
    /**
     * Set by initSession during the super call. It has no initializer, so that value is kept.
     */
    private McMapDao mapDao;

    private McMapDbManager(@NonNull String dbName) {
        super(dbName);
    }

    private static McMapDbManager instance = null;

    /**
     * synchronized, so concurrent first calls open the database only once.
     */
    public synchronized static McMapDbManager getInstance() {
        if (instance == null) {
            instance = new McMapDbManager("mc-map-db");
        }
        return instance;
    }

    public long insertMap(McMap map) {
        // Returns the row id; an existing row with the same key is replaced.
        return mapDao.insertOrReplace(map);
    }

    public McMap findByName(String name) {
        QueryBuilder<McMap> qb = mapDao.queryBuilder();
        // Returns null when no map has this name. greenDAO's unique() throws if more than one row
        // matches.
        return qb.where(McMapDao.Properties.Name.eq(name)).unique();
    }

    public List<McMap> listPage(int pageNo, int pageSize) {
        // The file system is rescanned on every page request, before the query runs.
        McMapScanner.scanAllMaps();
        // pageNo starts at zero. With pageSize 10, page 0 gives rows 0 to 9, and page 2 gives rows
        // 20 to 29.
        return mapDao.queryBuilder().offset(pageNo * pageSize).limit(pageSize).list();
    }

    public void deleteMap(long mapId) {
        // rx() runs on RxJava's io scheduler, so the delete can finish after this method returns.
        mapDao.rx().deleteByKey(mapId).subscribe();
    }

    @Override
    protected void initSession(DaoSession session) {
        this.mapDao = session.getMcMapDao();
    }

    public long count() {
        return mapDao.queryBuilder().count();
    }

    public McMap loadMap(long mapId){
        // Returns null when there is no row with this id.
        return mapDao.load(mapId);
    }

    public void updateMap(McMap map) {
        // Also asynchronous on the io scheduler, so a read right after this call may still see the
        // old values.
        mapDao.rx().update(map).subscribe();
    }
}
