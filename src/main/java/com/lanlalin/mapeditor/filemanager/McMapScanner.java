/*
 * Registers world folders found on disk in the map database, and creates new worlds with random
 * seeds in the app's own map folder.
 */
package com.lanlalin.mapeditor.filemanager;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;

import java.io.File;

public class McMapScanner {

    public static Level createLevel(String worldName, int gameType) {
        return LevelFactory.createRandomLevel(FileConstant.MY_MAP_DIR, worldName);
    }

    public static void scanAllMaps() {
        scanMapDir(FileConstant.MINECRAFT_MAP_DIR);
        scanMapDir(FileConstant.MY_MAP_DIR);
    }

    /**
     * Creates dir if it is missing, then adds each direct subfolder that holds a level.dat and
     * whose name is not yet in the database, storing the parent folder as its path along with its
     * computed size.
     */
    public static void scanMapDir(String dir) {
        File folder = new File(dir);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        if (!folder.exists()) {
            return;
        }
        if (folder.listFiles() == null || folder.listFiles().length == 0) {
            return;
        }

        for (File file : folder.listFiles()) {
            try {
                // The lookup is by folder name only, so a world with the same name already
                // registered from the other directory is skipped. An error on one entry is
                // swallowed and the scan goes on.
                if (file.isDirectory() && new File(file, "level.dat").exists() && McMapDbManager.getInstance().findByName(file.getName()) == null) {
                    McMap map = new McMap();
                    map.setName(file.getName());
                    map.setPath(file.getParent());
                    map.setSize(MapFileUtils.calculateSize(file));

                    McMapDbManager.getInstance().insertMap(map);
                }
            } catch (Exception e) {
            }
        }
    }
}
