/*
 * Keeps one shared helper over the paste-blocks database and wraps its greenDAO table with insert,
 * delete, update, paged-read and count calls. The dao field is set by init while the parent
 * constructor runs, so every method depends on construction having finished.
 */
package com.lanlalin.blockmango.editor.dao.helper;

import android.support.annotation.NonNull;

import com.lanlalin.blockmango.editor.dao.autogen.DaoSession;
import com.lanlalin.blockmango.editor.dao.autogen.PasteBlocksDao;
import com.lanlalin.blockmango.editor.entity.dao.PasteBlocks;

import java.util.List;

public class PasteBlocksHelper extends IDbHelper {


    private static PasteBlocksHelper instance;

    /**
     * Synchronized so two threads cannot each build a helper and open the database twice.
     */
    public static synchronized PasteBlocksHelper newInstance() {
        if(instance==null){
            instance=new PasteBlocksHelper("mc-paste_blocks_db");
        }
        return instance;
    }


    /**
     * Must stay without an initializer: one would run after super() returns and overwrite the
     * value init stored.
     */
    private PasteBlocksDao dao;

    public PasteBlocksHelper(@NonNull String dbName) {
        super(dbName);
    }

    public long insertPasteBlocks(PasteBlocks entity){
        // insertOrReplace returns the row key of the stored entity.
        return dao.insertOrReplace(entity);
    }

    public void insertPasteBlockss(List<PasteBlocks> entities){
        // The rx call does its work only once subscribed; nothing is passed back to the caller.
        dao.rx().insertOrReplaceInTx(entities).subscribe();
    }

    // Deletes at once, because the paste list reloads right after.
    public void deletePasteBlocks(long id){
        dao.deleteByKey(id);
    }

    public void updatePasteBlocks(PasteBlocks entity){
        dao.rx().update(entity).subscribe();
    }

    public List<PasteBlocks> getPasteBlockss(int page,int count){
        // Page is zero-based: page 2 with count 10 skips 20 rows and returns up to 10, newest
        // copyTime first.
        return dao.queryBuilder().offset(page*count).limit(count).orderDesc(PasteBlocksDao.Properties.CopyTime).list();
    }

    public long getPasteBlockssCount(){
        return dao.queryBuilder().count();
    }


    @Override
    protected void init(DaoSession session) {
        dao=session.getPasteBlocksDao();
    }
}
