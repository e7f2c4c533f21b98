/*
 * Holds the settings and state of one saved world as a plain mutable record: names and folders,
 * tick and time counters, seed, spawn point, limited-world origin, weather values and flags. Every
 * field is public and also has a getter and setter that copy the value in or out with no check.
 * Either path can be used, and neither validates ranges or nulls.
 */
package com.lanlalin.blockmango.mc;

public class Level {
    /**
     * These reference fields stay null until set, and the getters return them as they are, so
     * callers must handle null for a level that was never filled in.
     */
    public String levelName, worldName, worldMapFolder;
    /**
     * These longs start at zero, except dayCycleStopTime, which the constructor sets to -1.
     */
    public long currentTick, dayCycleStopTime, worldStartCount, randomSeed, sizeOnDisk, time;
    public boolean hasBeenLoadedInCreative, spawnMobs;
    /**
     * The three origin fields are set to 0 explicitly, the same as Java's default. Dimension,
     * generator, gameType and platform also start at 0.
     */
    public int LimitedWorldOriginX = 0, LimitedWorldOriginY = 0, LimitedWorldOriginZ = 0, dimension, generator, gameType, platform;
    public int spawnY;
    public int spawnX;
    public int spawnZ;
    public float lightningLevel, rainLevel;
    public int lightningTime, rainTime, storageVersion;
    public long lastPlayed;
    /**
     * Boxed, so it starts as null rather than 0, and no accessor below covers it. Unboxing it into
     * a long before it is assigned throws NullPointerException.
     */
    public Long mapId;

    public Level() {
        // Starts at -1 rather than the 0 every other long field gets.
        this.dayCycleStopTime = -1;
        // Mobs spawn by default, so both getSpawnMobs and isSpawnMobs return true until
        // setSpawnMobs(false) is called.
        this.spawnMobs = true;
        // In this chained assignment, dimension = 0 runs first and its value is then stored in
        // generator, so both end up 0, matching their defaults.
        this.generator = dimension = 0;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public long getDayCycleStopTime() {
        return dayCycleStopTime;
    }

    public int getDimension() {
        return dimension;
    }

    public int getGameType() {
        return gameType;
    }

    public int getGenerator() {
        return generator;
    }

    public boolean getHasBeenLoadedInCreative() {
        return hasBeenLoadedInCreative;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    public String getLevelName() {
        return levelName;
    }

    public float getLightningLevel() {
        return lightningLevel;
    }

    public int getLightningTime() {
        return lightningTime;
    }

    public int getLimitedWorldOriginX() {
        return LimitedWorldOriginX;
    }

    public int getLimitedWorldOriginY() {
        return LimitedWorldOriginY;
    }

    public int getLimitedWorldOriginZ() {
        return LimitedWorldOriginZ;
    }

    public int getPlatform() {
        return platform;
    }

    public float getRainLevel() {
        return rainLevel;
    }

    public int getRainTime() {
        return rainTime;
    }

    public long getRandomSeed() {
        return randomSeed;
    }

    public long getSizeOnDisk() {
        return sizeOnDisk;
    }

    public boolean getSpawnMobs() {
        return spawnMobs;
    }

    public int getSpawnX() {
        return spawnX;
    }

    public int getSpawnY() {
        return spawnY;
    }

    public int getSpawnZ() {
        return spawnZ;
    }

    public int getStorageVersion() {
        return storageVersion;
    }

    public long getTime() {
        return time;
    }

    public String getWorldMapFolder() {
        return worldMapFolder;
    }

    public String getWorldName() {
        return worldName;
    }

    public long getWorldStartCount() {
        return worldStartCount;
    }

    public boolean isSpawnMobs() {
        return spawnMobs;
    }

    public void setCurrentTick(long currentTick) {
        this.currentTick = currentTick;
    }

    public void setDayCycleStopTime(long dayCycleStopTime) {
        this.dayCycleStopTime = dayCycleStopTime;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGenerator(int generator) {
        this.generator = generator;
    }

    public void setHasBeenLoadedInCreative(boolean hasBeenLoadedInCreative) {
        this.hasBeenLoadedInCreative = hasBeenLoadedInCreative;
    }

    public void setLastPlayed(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLightningLevel(float lightningLevel) {
        this.lightningLevel = lightningLevel;
    }

    public void setLightningTime(int lightningTime) {
        this.lightningTime = lightningTime;
    }

    /**
     * The field name starts with a capital letter, so the parameter does not shadow it and no
     * this. prefix is needed. The Y and Z setters work the same way.
     */
    public void setLimitedWorldOriginX(int limitedWorldOriginX) {
        LimitedWorldOriginX = limitedWorldOriginX;
    }

    public void setLimitedWorldOriginY(int limitedWorldOriginY) {
        LimitedWorldOriginY = limitedWorldOriginY;
    }

    public void setLimitedWorldOriginZ(int limitedWorldOriginZ) {
        LimitedWorldOriginZ = limitedWorldOriginZ;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRainLevel(float rainLevel) {
        this.rainLevel = rainLevel;
    }

    public void setRainTime(int rainTime) {
        this.rainTime = rainTime;
    }

    public void setRandomSeed(long randomSeed) {
        this.randomSeed = randomSeed;
    }

    public void setSizeOnDisk(long sizeOnDisk) {
        this.sizeOnDisk = sizeOnDisk;
    }

    public void setSpawnMobs(boolean spawnMobs) {
        this.spawnMobs = spawnMobs;
    }

    public void setSpawnX(int spawnX) {
        this.spawnX = spawnX;
    }

    public void setSpawnY(int spawnY) {
        this.spawnY = spawnY;
    }

    public void setSpawnZ(int spawnZ) {
        this.spawnZ = spawnZ;
    }

    public void setStorageVersion(int storageVersion) {
        this.storageVersion = storageVersion;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWorldMapFolder(String worldMapFolder) {
        this.worldMapFolder = worldMapFolder;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public void setWorldStartCount(long worldStartCount) {
        this.worldStartCount = worldStartCount;
    }
}
