/*
 * greenDAO session that owns one DAO each for McMapBackup and PasteBlocks. The constructor clones
 * each shared DaoConfig, gives the clone its own identity scope, builds the DAO on it and
 * registers it by entity class, so entity-level session calls reach the right DAO. clear drops
 * both identity caches.
 */
package com.lanlalin.blockmango.editor.dao.autogen;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.editor.entity.dao.PasteBlocks;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mcMapBackupDaoConfig;
    private final DaoConfig pasteBlocksDaoConfig;

    private final McMapBackupDao mcMapBackupDao;
    private final PasteBlocksDao pasteBlocksDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache separate from other sessions built from the
        // same config map.
        mcMapBackupDaoConfig = daoConfigMap.get(McMapBackupDao.class).clone();
        mcMapBackupDaoConfig.initIdentityScope(type);

        pasteBlocksDaoConfig = daoConfigMap.get(PasteBlocksDao.class).clone();
        pasteBlocksDaoConfig.initIdentityScope(type);

        mcMapBackupDao = new McMapBackupDao(mcMapBackupDaoConfig, this);
        pasteBlocksDao = new PasteBlocksDao(pasteBlocksDaoConfig, this);

        registerDao(McMapBackup.class, mcMapBackupDao);
        registerDao(PasteBlocks.class, pasteBlocksDao);
    }
    
    /**
     * Empties only the cached entity instances; database rows are untouched.
     */
    public void clear() {
        mcMapBackupDaoConfig.clearIdentityScope();
        pasteBlocksDaoConfig.clearIdentityScope();
    }

    public McMapBackupDao getMcMapBackupDao() {
        return mcMapBackupDao;
    }

    public PasteBlocksDao getPasteBlocksDao() {
        return pasteBlocksDao;
    }

}
