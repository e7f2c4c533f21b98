package com.lanlalin.mapeditor.filemanager;

import java.io.File;
import java.io.FileFilter;

/**
 * Stateless shared instance. Acceptance is decided only by MapFileUtils.isMapFile.
 */
final class MapFileFilter implements FileFilter {
    private static final MapFileFilter INSTANCE = new MapFileFilter();

    private MapFileFilter() {
    }

    public static FileFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File file) {
        return MapFileUtils.isMapFile(file);
    }
}
