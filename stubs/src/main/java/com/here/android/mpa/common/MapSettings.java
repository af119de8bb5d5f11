/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.common;

public class MapSettings {
    private static String diskCacheRootPath;

    /** Keeps the path; fails when the folder cannot be made. */
    public static boolean setIsolatedDiskCacheRootPath(String path, String intentName) {
        java.io.File folder = new java.io.File(path);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalArgumentException("Cache path not writable: " + path);
        }
        diskCacheRootPath = path;
        return true;
    }

    public static String getDiskCacheRootPath() {
        return diskCacheRootPath;
    }
}
