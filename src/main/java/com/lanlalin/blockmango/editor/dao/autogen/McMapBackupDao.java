/*
 * greenDAO mapping between McMapBackup objects and the MC_MAP_BACKUP table. createTable and
 * dropTable manage the schema; bindValues writes an entity's fields into an insert or update
 * statement; readKey and readEntity turn a cursor row back into objects; updateKeyAfterInsert
 * copies the new row id into the entity. Column order must match in all of them: Properties
 * ordinal n is bind index n+1 and cursor column offset+n.
 */
package com.lanlalin.blockmango.editor.dao.autogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class McMapBackupDao extends AbstractDao<McMapBackup, Long> {

    /**
     * Matches the quoted table name used in the SQL below.
     */
    public static final String TABLENAME = "MC_MAP_BACKUP";

    /**
     * Properties of entity McMapBackup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, and its boxed Long allows a null id for entities not yet
         * stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MapId = new Property(1, long.class, "mapId", false, "MAP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public McMapBackupDao(DaoConfig config) {
        super(config);
    }
    
    public McMapBackupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for both CREATE INDEX statements, so a true flag makes the
        // whole schema creation safe to repeat.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MAP_ID and TIME are NOT NULL because the entity holds them as primitive long, while NAME
        // and IMAGE may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"MC_MAP_BACKUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAP_ID\" INTEGER NOT NULL ," + // 1: mapId
                "\"NAME\" TEXT," + // 2: name
                "\"IMAGE\" TEXT," + // 3: image
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MC_MAP_BACKUP_MAP_ID ON \"MC_MAP_BACKUP\"" +
                " (\"MAP_ID\" ASC);");
        // Indexes on MAP_ID and NAME speed up lookups and sorting by those columns.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MC_MAP_BACKUP_NAME ON \"MC_MAP_BACKUP\"" +
                " (\"NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MC_MAP_BACKUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, McMapBackup entity) {
        // Clearing first stops a null field from keeping the value bound for the previous entity
        // when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns a new AUTOINCREMENT rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMapId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        // Bind index 5 matches Time's ordinal 4.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, McMapBackup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMapId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start partway through a wider cursor row, as in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public McMapBackup readEntity(Cursor cursor, int offset) {
        // Columns are read in constructor order; for example, with offset 2 the name is read from
        // cursor column 4.
        McMapBackup entity = new McMapBackup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // mapId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, McMapBackup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMapId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(McMapBackup entity, long rowId) {
        // Stores the SQLite rowid as the entity's id, so a later save updates this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(McMapBackup entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(McMapBackup entity) {
        // A non-null id marks the entity as already stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated in place through this DAO.
        return true;
    }
    
}
