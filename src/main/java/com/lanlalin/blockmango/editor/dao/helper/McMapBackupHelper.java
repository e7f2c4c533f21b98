/*
 * Keeps the map backup records in one database, "mc-map-backup-db", through a single lazily made
 * helper. Its dao stays null until init receives a session, so every insert, delete and query
 * needs init to have run first.
 */
package com.lanlalin.blockmango.editor.dao.helper;

import android.support.annotation.NonNull;

import com.lanlalin.blockmango.editor.dao.autogen.DaoSession;
import com.lanlalin.blockmango.editor.dao.autogen.McMapBackupDao;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import java.util.List;

public class McMapBackupHelper extends IDbHelper {


    private static McMapBackupHelper instance;

    /**
     * Synchronized, so threads racing on the first call still share one helper.
     */
    public static synchronized McMapBackupHelper newInstance() {
        if(instance==null){
            instance=new McMapBackupHelper("mc-map-backup-db");
        }
        return instance;
    }


    private McMapBackupDao dao;

    public McMapBackupHelper(@NonNull String dbName) {
        super(dbName);
    }

    public long insertMcMapBackup(McMapBackup entity){
        // A row with the same id is replaced; a null id gets a fresh autoincrement key, which is
        // returned.
        return dao.insertOrReplace(entity);
    }

    // Deletes run at once, because the callers reload the list right after.
    public void deleteMcMapBackup(long id){
        dao.deleteByKey(id);
    }

    public void deleteMcMapBackup(McMapBackup entity){
        dao.delete(entity);
    }

    /**
     * A mapId with no backups gives an empty list.
     */
    public List<McMapBackup> getMcMapBackupByMcMapId(long mapId){
        // Oldest first, so index 0 is the backup the editor drops when three are kept.
        return dao.queryBuilder().where(McMapBackupDao.Properties.MapId.eq(mapId))
                .orderAsc(McMapBackupDao.Properties.Time).list();
    }


    @Override
    protected void init(DaoSession session) {
        dao=session.getMcMapBackupDao();
    }
}
