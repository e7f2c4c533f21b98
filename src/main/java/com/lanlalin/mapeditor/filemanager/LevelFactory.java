/*
 * Creates new world saves. buildLevel fills a Level with fixed defaults plus the given seed, name
 * and game type, makes the world folder, and copies a template level.dat from the app assets into
 * it. createRandomLevel picks a seed from a fixed list and delegates to buildLevel, which returns
 * null when the folder or the template copy fails.
 */
package com.lanlalin.mapeditor.filemanager;

import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.mapeditor.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class LevelFactory {

    /**
     * These strings are never parsed as numbers; createRandomLevel turns the chosen one into a
     * seed with String.hashCode.
     */
    static String[] SEED_STRINGS = new String[]{
            "1286914206",
            "-740719510",
            "3868686",
            "2047010205",
            "20188676",
            "-1691283140",
            "20012852",
            "142688777",
            "1415291362",
            "1410403532"
    };

    /**
     * Used as the bound for Random.nextInt, which gives indexes 0 to 9, so it must not exceed
     * SEED_STRINGS.length.
     */
    static int SEED_COUNT = 10;

    private static int STORAGE_VERSION = 4;
    private static String WORLDS_PATH = "/games/com.mojang/minecraftWorlds/";
    private static int PLATFORM = 2;
    private static long TIME = 0;
    private static long DAY_CYCLE_STOP_TIME = 78;
    private static boolean SPAWN_MOBS = true;
    private static int DIMENSION = 0;
    private static int GENERATOR = 1;
    private static int SPAWN_X = 252;
    private static int SPAWN_Y = 65;
    private static int SPAWN_Z = 24;

    /**
     * 创建存档
     */
    public static Level buildLevel(long seed, String worldName, int gameType, String path) {
        String worldsPath = path;

        // The trailing slash makes the world name a child folder, e.g. "/sdcard/maps" and "w1"
        // give "/sdcard/maps/w1".
        if(!worldsPath.endsWith("/")) {
            worldsPath = worldsPath + "/";
        }

        Level world = new Level();

        world.setGameType(gameType);
        // Stored in seconds, not milliseconds.
        world.setLastPlayed(System.currentTimeMillis()/1000);
        world.setLevelName(worldName);
        world.setWorldName(worldName);
        world.setPlatform(PLATFORM);
        world.setRandomSeed(seed);
        world.setSizeOnDisk(0);
        world.setSpawnX(SPAWN_X);
        world.setSpawnY(SPAWN_Y);
        world.setSpawnZ(SPAWN_Z);
        world.setStorageVersion(STORAGE_VERSION);
        world.setTime(TIME);
        world.setDayCycleStopTime(DAY_CYCLE_STOP_TIME);
        world.setSpawnMobs(SPAWN_MOBS);
        world.setDimension(DIMENSION);
        world.setGenerator(GENERATOR);

        File worldPath = new File(worldsPath + worldName);
        if (!worldPath.exists()) {
            try {
                worldPath.mkdirs();
            } catch(Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // If the folder could not be made, opening level.dat for writing fails here as well, and
        // null is returned.
        if (!copyLevelTemplate(worldsPath + worldName)) {
            return null;
        }

        // Records the parent worlds folder, with its trailing slash, not the world's own folder.
        world.setWorldMapFolder(worldsPath);
        return world;
    }

    /**
     * 随机创建地图
     */
    public static Level createRandomLevel(String path, String mapName) {
        Random r = new Random();
        int i = r.nextInt(SEED_COUNT);
        return buildLevel(SEED_STRINGS[i].hashCode(), mapName, 0, path);
    }

    /**
     * Copies the asset in 8 KB chunks and overwrites any existing level.dat; any exception,
     * including a missing folder or a missing asset, yields false.
     */
    public static boolean copyLevelTemplate(String path) {
        File outFile = new File(path, "level.dat");
        try (InputStream in = App.getContext().getAssets().open("maptemplate/level.dat");
             OutputStream out = new FileOutputStream(outFile)) {

            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch(Exception e) {
            return false;
        }
    }
}
