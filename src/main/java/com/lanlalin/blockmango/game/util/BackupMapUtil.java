/*
 * Copies a map folder to and from backups under FileConstant.MY_MAP_BACKUP_DIR. Each map has one
 * auto_backup_ folder, plus one manual_backup_<time> folder for each manual backup. The backup and
 * reset methods all go through copyFolder, and deleteFolder clears a folder tree. The two use
 * methods broadcast an intent with the map id (and, for manual use, the index), then finish the
 * current activity.
 */
package com.lanlalin.blockmango.game.util;

import android.content.Intent;
import android.util.Log;

import com.lanlalin.blockmango.EchoesHelper;
import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.editor.Editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 这个类用来处理自定义地图草稿备份的相关内容。
 *
 */
public class BackupMapUtil {

    /**
     * The prefixes name the backup folders. The RestartGame constants are the intent actions and
     * extra keys that the use methods send.
     */
    public static final String ManualBackUpPrefix="manual_backup_";
    public static final String AutoBackUpPrefix="auto_backup_";
    public static final String RestartGame_Param_Mapid="map_id";
    public static final String RestartGame_Param_MapIndex="map_index";
    public static final String RestartGame_AutoMap="use_auto_backup";
    public static final String RestartGame_ManualMap="use_manual_backup_map";

    /**
     * Returns false when anything throws. If oldPath is not a readable folder, list() returns
     * null, and the loop's NullPointerException is caught below.
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        try {
            File newFile=new File(newPath);
            newFile.mkdirs(); //如果文件夹不存在 则建立新文件夹
            String[] files=new File(oldPath).list();
            File temp;
            // Files already in newPath are overwritten but never removed, so the copy merges into
            // the target.
            for (String file : files) {
                if (oldPath.endsWith(File.separator)) {
                    temp=new File(oldPath+file);
                } else {
                    temp=new File(oldPath+File.separator+file);
                }
                if (temp.isFile()) {
                    try (FileInputStream input=new FileInputStream(temp);
                         FileOutputStream output=new FileOutputStream(newPath+"/"+
                                 (temp.getName()), false)) {
                        // Copies in 5 KB chunks, writing only the len bytes that each read
                        // returned.
                        byte[] b=new byte[1024*5];
                        int len;
                        while ((len=input.read(b)) != -1) {
                            output.write(b,0,len);
                        }
                        output.flush();
                    }
                }
                if (temp.isDirectory()) {//如果是子文件夹
                    // Subfolders are copied by recursion, so each nested level is finished before
                    // the loop moves to the next entry.
                    copyFolder(oldPath+"/"+file,newPath+"/"+file);
                }
            }
        } catch (Exception e) {
            Log.e("copyFolder", "copy folder error", e);
            return false;
        }
        return true;
    }

    public static void autoBackupMap(String originDir, String mapName) {
        // The last backup goes whole, so files since removed from the map are not kept. Doubled
        // slashes collapse when File normalizes the path.
        deleteFolder(new File(FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+AutoBackUpPrefix));
        String backupDir = FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+AutoBackUpPrefix;
        copyFolder(originDir + "//" + mapName, backupDir);
    }

    public static void manualBackupMap(String originDir, String mapName, Long backupTime) {
        // Each backup time gets its own folder, e.g. map "a" at time 7 goes under a/manual_backup_7.
        String backupDir = FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+ManualBackUpPrefix + backupTime;
        copyFolder(originDir + "//" + mapName, backupDir);
    }

    public static File getAutoBackupFile(String name) {
        return new File(FileConstant.MY_MAP_BACKUP_DIR+"//"+name + "//" + AutoBackUpPrefix);
    }

    public static void removeManualBackupMap( String mapName, Long backupTime) {
        deleteFolder(new File(FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+ManualBackUpPrefix + backupTime));
    }

    /**
     * Deletes the folder with everything in it; File.delete() alone removes only an empty one.
     */
    public static void deleteFolder(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are deleted first, so each folder is empty by the time it is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFolder(child);
            }
        }
        file.delete();
    }

    public static boolean isAutobackMapExsit(String mapName) {
        return new File(FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+AutoBackUpPrefix).exists();
    }

    public static void resetManualBackupMap(String originDir, String mapName, Long backupTime) {
        String backupDir = FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+ManualBackUpPrefix + backupTime;
        // Copies the backup over the live map folder. Map files that are not in the backup remain,
        // because copyFolder only adds and overwrites.
        copyFolder(backupDir, originDir + "//" + mapName);
    }

    public static void resetAutoBackupMap(String originDir, String mapName) {
        String backupDir = FileConstant.MY_MAP_BACKUP_DIR+"//"+mapName+"//"+AutoBackUpPrefix;
        // Works like the manual reset, but copies from the single auto backup folder.
        copyFolder(backupDir, originDir + "//" + mapName);
    }

    public static void useAutoBackup(Long mapId) {
        // The broadcast is sent before the activity finishes, and it carries the map id under
        // map_id.
        Intent intent=new Intent(RestartGame_AutoMap);
        intent.putExtra(RestartGame_Param_Mapid,mapId);
        Editor.Instance().appContext.sendBroadcast(intent);
        //关闭编辑器，通过广播进入游戏
        EchoesHelper.getActivity().finish();
    }

    public static void useManulBackUp(Long mapId, int mapIndex) {
        Intent intent=new Intent(RestartGame_ManualMap);
        intent.putExtra(RestartGame_Param_Mapid,mapId);
        // The manual variant also passes the backup index to use, under map_index.
        intent.putExtra(RestartGame_Param_MapIndex,mapIndex);
        Editor.Instance().appContext.sendBroadcast(intent);
        //关闭编辑器，通过广播进入游戏
        EchoesHelper.getActivity().finish();
    }
}
