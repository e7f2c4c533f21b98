/*
 * Shared, stateless FileFilter that accepts a file exactly when MapFileUtils.isArchiveFile does;
 * getInstance always returns the same single instance.
 */
package com.lanlalin.mapeditor.filemanager;

import java.io.File;
import java.io.FileFilter;

final class ArchiveFileFilter implements FileFilter {
    private static final ArchiveFileFilter INSTANCE = new ArchiveFileFilter();

    private ArchiveFileFilter() {
    }

    public static FileFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File file) {
        return MapFileUtils.isArchiveFile(file);
    }
}
