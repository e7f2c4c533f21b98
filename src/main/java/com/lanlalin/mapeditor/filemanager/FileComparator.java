package com.lanlalin.mapeditor.filemanager;

import java.io.File;
import java.util.Comparator;

/**
 * Stateless shared instance. Ordering comes entirely from MapFileUtils.compareFiles, and a
 * non-File element throws ClassCastException.
 */
final class FileComparator implements Comparator {
    private static final FileComparator INSTANCE = new FileComparator();

    private FileComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object m1, Object m2) {
        return MapFileUtils.compareFiles((File)m1, (File)m2);
    }
}
