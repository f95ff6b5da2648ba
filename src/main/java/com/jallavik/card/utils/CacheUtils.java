package com.jallavik.card.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of cache folders.
 */
public class CacheUtils {

    /**
     * Bytes in the folder and everything under it; 0 when it does not exist.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Deletes everything under the folder, and the folder itself when deleteThisPath is true.
     */
    public static void deleteFolder(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFolder(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Bytes as text with two decimals and a unit, e.g. 1536 gives "1.50KB" and 0 gives "0.00B".
     */
    public static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(size) + units[unit];
    }
}
