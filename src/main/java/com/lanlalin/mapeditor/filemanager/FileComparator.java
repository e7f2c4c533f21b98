/*
 * Single shared Comparator that casts both arguments to File and orders them by
 * MapFileUtils.compareFiles; passing anything other than File objects throws ClassCastException.
 */
package com.lanlalin.mapeditor.filemanager;

import java.io.File;
import java.util.Comparator;

final class FileComparator implements Comparator {
    private static final FileComparator INSTANCE = new FileComparator();

    private FileComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object file1, Object file2) {
        return MapFileUtils.compareFiles((File)file1, (File)file2);
    }
}
