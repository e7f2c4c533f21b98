/*
 * Opens a writable greenDAO database by name, builds a session on it and hands that session to the
 * subclass through init, all inside the constructor.
 */
package com.lanlalin.blockmango.editor.dao.helper;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.dao.autogen.DaoMaster;
import com.lanlalin.blockmango.editor.dao.autogen.DaoSession;

public abstract class IDbHelper{
    public IDbHelper(@NonNull String dbName){
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(Editor.Instance().appContext, dbName, null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        // Runs before the subclass constructor body and its field initializers, so a subclass must
        // not rely on its own fields having values here.
        init(mDaoSession);
    }
    protected abstract void init(DaoSession session);
}
