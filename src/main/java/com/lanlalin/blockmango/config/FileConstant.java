package com.lanlalin.blockmango.config;

import android.os.Environment;

/**
 * Map folders on the device's external storage. No path ends with a separator, so a map's parent
 * folder compares equal to them.
 */
public interface FileConstant {
    String SDCARD_DIR = Environment.getExternalStorageDirectory().getPath();
    /** The game's own map folder. */
    String MINECRAFT_MAP_DIR = SDCARD_DIR + "/games/com.mojang/minecraftWorlds";
    /** The map folder of a channel build of the game; takes its package name. */
    String WY_MINECRAFT_MAP_DIR = SDCARD_DIR + "/Android/data/%s/files/minecraftWorlds";
    /** Maps made or imported by this app. */
    String MY_MAP_DIR = SDCARD_DIR + "/MapEditor/maps";
    /** Backups, one folder per map name. */
    String MY_MAP_BACKUP_DIR = SDCARD_DIR + "/MapEditor/backup";
}
