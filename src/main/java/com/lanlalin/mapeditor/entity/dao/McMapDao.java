/*
 * Converts McMap objects to and from rows of the MC_MAP table for greenDAO. createTable and
 * dropTable manage the table, and bindValues fills insert and update statements. readKey and
 * readEntity turn cursor rows back into objects, and updateKeyAfterInsert copies the new row id
 * onto the entity. _id is an INTEGER PRIMARY KEY, so an entity with a null id gets its id assigned
 * by SQLite on insert.
 */
package com.lanlalin.mapeditor.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps McMap to MC_MAP. Property ordinals, createTable column order, readEntity offsets and bind
 * indexes (ordinal + 1) must all agree.
 */
public class McMapDao extends AbstractDao<McMap, Long> {

    public static final String TABLENAME = "MC_MAP";

    /**
     * Properties of entity McMap.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Flagged as primary key and stored in "_id", the name Android cursor adapters look for.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Size = new Property(3, long.class, "size", false, "SIZE");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
    }


    public McMapDao(DaoConfig config) {
        super(config);
    }
    
    public McMapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is UNIQUE, so inserting a second map with the same name fails with a constraint
        // error. SQLite still allows several rows whose NAME is NULL. SIZE is NOT NULL to match
        // the primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"MC_MAP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT UNIQUE ," + // 1: name
                "\"PATH\" TEXT," + // 2: path
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"IMAGE\" TEXT);"); // 4: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MC_MAP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, McMap entity) {
        // Bindings persist on a reused statement, so clearing them first makes each skipped null
        // column bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // size is a primitive, so it is always bound and never NULL.
        stmt.bindLong(4, entity.getSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
    }

    /**
     * Same bindings for the raw platform statement; any column change has to be repeated in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, McMap entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor, so offset + 0 is _id even when the
        // entity's columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public McMap readEntity(Cursor cursor, int offset) {
        // Arguments follow the McMap constructor order. Size is read without a null check because
        // its column is NOT NULL.
        McMap entity = new McMap( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getLong(offset + 3), // size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, McMap entity, int offset) {
        // Fills an existing instance in place instead of creating a new one, using the same
        // offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getLong(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(McMap entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the rowid returned by insert equals _id, so the entity
        // now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(McMap entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(McMap entity) {
        // True once the entity has been inserted or loaded, since both updateKeyAfterInsert and
        // readEntity set the id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update statements, which match rows by _id.
        return true;
    }
    
}
