// Stand-in for Blankj utilcode (com.blankj.utilcode.util.FileUtils): deletes and creates
// directories.
package com.blankj.utilcode.util;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the directory and everything in it; true when it is gone (or never existed).
     */
    public static boolean deleteDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        return deleteTree(dir);
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteTree(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Makes sure the directory exists; true when it does afterwards.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
