/*
 * greenDAO mapping between PasteBlocks objects and the PASTE_BLOCKS table, which stores copied
 * block regions with a screenshot path, copy time, raw block bytes, copy type and the X, Y and Z
 * sizes. bindValues writes fields in column order, readEntity rebuilds entities from a cursor, and
 * updateKeyAfterInsert copies the generated row id back. Every method keeps the same order:
 * Properties ordinal n is bind index n+1 and cursor column offset+n, so COPY_TYPE, ordinal 4,
 * binds at 5 and reads at offset+4.
 */
package com.lanlalin.blockmango.editor.dao.autogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlalin.blockmango.editor.entity.dao.PasteBlocks;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PasteBlocksDao extends AbstractDao<PasteBlocks, Long> {

    /**
     * Matches the quoted table name in the SQL below.
     */
    public static final String TABLENAME = "PASTE_BLOCKS";

    /**
     * Properties of entity PasteBlocks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bitmap = new Property(1, String.class, "bitmap", false, "BITMAP");
        public final static Property CopyTime = new Property(2, long.class, "copyTime", false, "COPY_TIME");
        /**
         * The block data is kept as a raw byte array and stored whole in a BLOB column.
         */
        public final static Property BlockData = new Property(3, byte[].class, "blockData", false, "BLOCK_DATA");
        /**
         * copyType is a short in Java but an INTEGER in SQLite; it is widened on bind and read
         * back with getShort.
         */
        public final static Property CopyType = new Property(4, short.class, "copyType", false, "COPY_TYPE");
        public final static Property XLen = new Property(5, int.class, "xLen", false, "X_LEN");
        public final static Property YLen = new Property(6, int.class, "yLen", false, "Y_LEN");
        public final static Property ZLen = new Property(7, int.class, "zLen", false, "Z_LEN");
    }


    public PasteBlocksDao(DaoConfig config) {
        super(config);
    }
    
    public PasteBlocksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the COPY_TIME index, so a true flag lets creation run again
        // without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only BITMAP and BLOCK_DATA may be null; every other column maps to a primitive field and
        // is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PASTE_BLOCKS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BITMAP\" TEXT," + // 1: bitmap
                "\"COPY_TIME\" INTEGER NOT NULL ," + // 2: copyTime
                "\"BLOCK_DATA\" BLOB," + // 3: blockData
                "\"COPY_TYPE\" INTEGER NOT NULL ," + // 4: copyType
                "\"X_LEN\" INTEGER NOT NULL ," + // 5: xLen
                "\"Y_LEN\" INTEGER NOT NULL ," + // 6: yLen
                "\"Z_LEN\" INTEGER NOT NULL );"); // 7: zLen
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PASTE_BLOCKS_COPY_TIME ON \"PASTE_BLOCKS\"" +
                " (\"COPY_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PASTE_BLOCKS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PasteBlocks entity) {
        // Clearing stops a null bitmap or blockData from keeping the previous entity's binding on
        // a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite assign the next AUTOINCREMENT rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bitmap = entity.getBitmap();
        if (bitmap != null) {
            stmt.bindString(2, bitmap);
        }
        stmt.bindLong(3, entity.getCopyTime());
 
        byte[] blockData = entity.getBlockData();
        // A null blockData stays unbound and is stored as NULL, which readEntity turns back into
        // null.
        if (blockData != null) {
            stmt.bindBlob(4, blockData);
        }
        // The short copyType and the int lengths are widened to long for binding.
        stmt.bindLong(5, entity.getCopyType());
        stmt.bindLong(6, entity.getXLen());
        stmt.bindLong(7, entity.getYLen());
        stmt.bindLong(8, entity.getZLen());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PasteBlocks entity) {
        // Same order as the DatabaseStatement overload, for a raw SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bitmap = entity.getBitmap();
        if (bitmap != null) {
            stmt.bindString(2, bitmap);
        }
        stmt.bindLong(3, entity.getCopyTime());
 
        byte[] blockData = entity.getBlockData();
        if (blockData != null) {
            stmt.bindBlob(4, blockData);
        }
        stmt.bindLong(5, entity.getCopyType());
        stmt.bindLong(6, entity.getXLen());
        stmt.bindLong(7, entity.getYLen());
        stmt.bindLong(8, entity.getZLen());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column after offset, so one cursor can hold several entities
        // side by side.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PasteBlocks readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; for example, with offset 0 the blob is read from column 3
        // and zLen from column 7.
        PasteBlocks entity = new PasteBlocks( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bitmap
            cursor.getLong(offset + 2), // copyTime
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // blockData
            cursor.getShort(offset + 4), // copyType
            cursor.getInt(offset + 5), // xLen
            cursor.getInt(offset + 6), // yLen
            cursor.getInt(offset + 7) // zLen
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PasteBlocks entity, int offset) {
        // Refills an existing object instead of creating one, using the same column positions as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBitmap(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCopyTime(cursor.getLong(offset + 2));
        entity.setBlockData(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setCopyType(cursor.getShort(offset + 4));
        entity.setXLen(cursor.getInt(offset + 5));
        entity.setYLen(cursor.getInt(offset + 6));
        entity.setZLen(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PasteBlocks entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, so later saves update this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PasteBlocks entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PasteBlocks entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows stored rows to be updated in place through this DAO.
        return true;
    }
    
}
