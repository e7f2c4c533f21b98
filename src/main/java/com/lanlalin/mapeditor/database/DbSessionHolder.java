/*
 * Opens a greenDAO database with a given name and hands its session to the subclass. The database
 * is opened, and created if needed, inside the constructor, so a subclass has its DAOs as soon as
 * construction completes.
 */
package com.lanlalin.mapeditor.database;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.lanlalin.mapeditor.App;
import com.lanlalin.mapeditor.entity.dao.DaoMaster;
import com.lanlalin.mapeditor.entity.dao.DaoSession;

public abstract class DbSessionHolder {

    public DbSessionHolder(@NonNull String dbName){
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises.
        // The null argument means the default cursor factory is used.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getApp(), dbName, null);
        // Opening the database for writing runs the helper's create or upgrade step now, on the
        // calling thread.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        DaoSession session = master.newSession();
        initSession(session);
    }

    /**
     * Called from the base constructor before subclass field initializers run. A field the
     * subclass sets here must not have an initializer, or the initializer will overwrite it.
     */
    protected abstract void initSession(DaoSession session);
}
