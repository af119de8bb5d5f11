/*
 * Reads and writes boolean flags in the private preferences file MbBluetoothSettings, through one
 * shared instance.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's settings, kept in the app's preferences.
 */
public class PreferenceManager2 {
    private static final PreferenceManager2 INSTANCE = new PreferenceManager2();

    private PreferenceManager2() {}

    public static PreferenceManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * The file is looked up on every call rather than cached, so LibFramework must hold an app
     * context before the first read or write.
     */
    private SharedPreferences preferences() {
        return LibFramework.getAppContext().getSharedPreferences("MbBluetoothSettings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() changes the value in memory at once and writes it to disk in the background, so
        // a read right after sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }
}
