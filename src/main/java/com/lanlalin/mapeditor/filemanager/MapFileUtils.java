package com.lanlalin.mapeditor.filemanager;

import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;

import com.lanlalin.blockmango.game.util.BackupMapUtil;

import java.io.File;
import java.util.Arrays;

/**
 * File helpers for map folders and the file chooser.
 */
public class MapFileUtils {

    /**
     * The entries of dir that the chooser shows, folders first: only folders for chooser type 1,
     * else folders and zip archives. Empty when dir can't be listed.
     */
    public static File[] listFiles(File dir, int chooserType) {
        File[] files = dir.listFiles(chooserType == 1 ? MapFileFilter.getInstance()
                : ArchiveFileFilter.getInstance());
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, FileComparator.getInstance());
        return files;
    }

    /**
     * A map is a folder.
     */
    public static boolean isMapFile(File file) {
        return file.isDirectory();
    }

    /**
     * A folder to open or a zip archive to pick.
     */
    public static boolean isArchiveFile(File file) {
        return isMapFile(file) || file.getName().toLowerCase().endsWith(".zip");
    }

    /**
     * Folders before files, then by name ignoring case.
     */
    public static int compareFiles(File file1, File file2) {
        if (file1.isDirectory() != file2.isDirectory()) {
            return file1.isDirectory() ? -1 : 1;
        }
        return file1.getName().compareToIgnoreCase(file2.getName());
    }

    /**
     * The extension with its dot, e.g. ".zip", or "" when the name has none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static File uriToFile(Uri uri) {
        return new File(uri.getPath());
    }

    public static File getDocumentFile(Uri uri) {
        return uriToFile(uri);
    }

    /**
     * Size of a file, or of everything in a folder.
     */
    public static long getFileSize(File file) {
        return file.isDirectory() ? getFolderSize(file) : file.length();
    }

    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFileSize(file);
            }
        }
        return size;
    }

    public static long calculateSize(File file) {
        return getFileSize(file);
    }

    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Copies the folder oldPath into newPath; false when it can't be read or written.
     */
    public static boolean copy(String oldPath, String newPath) {
        return BackupMapUtil.copyFolder(oldPath, newPath);
    }

    public static boolean rename(File from, File to) {
        return from.renameTo(to);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        BackupMapUtil.deleteFolder(file);
    }
}
