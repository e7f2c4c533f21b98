/*
 * Gives each session its own copy of the McMap DAO config. The identity scope chosen for one
 * session is therefore never shared with another, and clear empties only this session's cache.
 */
package com.lanlalin.mapeditor.entity.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the McMap DAO of one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mcMapDaoConfig;

    private final McMapDao mcMapDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from altering the master's shared config. A missing
        // McMapDao registration gives null here and a NullPointerException.
        mcMapDaoConfig = daoConfigMap.get(McMapDao.class).clone();
        mcMapDaoConfig.initIdentityScope(type);

        mcMapDao = new McMapDao(mcMapDaoConfig, this);

        registerDao(McMap.class, mcMapDao);
    }
    
    public void clear() {
        mcMapDaoConfig.clearIdentityScope();
    }

    public McMapDao getMcMapDao() {
        return mcMapDao;
    }

}
