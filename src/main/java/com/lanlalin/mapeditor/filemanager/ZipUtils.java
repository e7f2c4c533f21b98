/*
 * Reads and extracts zip archives whose entry names are decoded as UTF-8. unzip writes each file
 * entry under a target folder only after isWithin confirms that the entry's canonical path stays
 * inside that folder.
 */
package com.lanlalin.mapeditor.filemanager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * Looks only at the first entry: "World/level.dat" gives "World", and a bare "level.dat" gives
     * itself. An empty archive or a read error gives null.
     */
    public static String getRootFolderName(File file) {
        try (ZipFile zipFile = new ZipFile(file, Charset.forName("UTF-8"))) {
            Enumeration enumeration = zipFile.entries();
            if (enumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                if (entry.getName().contains("/")) {
                    return entry.getName().substring(0, entry.getName().indexOf("/"));
                } else {
                    return entry.getName();
                }
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean unzip(File file, String targetPath) {
        try (ZipFile zipFile = new ZipFile(file, Charset.forName("UTF-8"))) {
            Enumeration enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            byte[] buff = new byte[1024];
            // The canonical form resolves ".." segments and links, so isWithin compares real
            // paths.
            String basePath = new File(targetPath, "").getCanonicalPath();
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                File entryFile = new File(targetPath, zipEntry.getName());
                // An entry such as "../x" resolves outside basePath. The thrown IOException is
                // caught below, so unzip returns false and any files already written stay on disk.
                if (!isWithin(basePath, entryFile)) {
                    throw new IOException("Entry is outside of the target directory: " + zipEntry.getName());
                }
                // Directory entries are skipped, since folders are created from each file's
                // parent; existing files are truncated and overwritten.
                if (!zipEntry.isDirectory()) {
                    if (!entryFile.getParentFile().exists()) {
                        entryFile.getParentFile().mkdirs();
                    }
                    if (!entryFile.exists()) {
                        entryFile.createNewFile();
                    }
                    try (InputStream in = zipFile.getInputStream(zipEntry);
                         BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(entryFile))) {
                        int len = -1;
                        while ((len = in.read(buff)) > 0) {
                            out.write(buff, 0, len);
                        }
                        out.flush();
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isWithin(String basePath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        // Requiring the separator stops "/out" from matching "/output/x", and the equality check
        // admits the base folder itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }
}
