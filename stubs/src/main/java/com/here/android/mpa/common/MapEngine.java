/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.common;

/** Starts at once and always succeeds: there is no engine to load. */
public class MapEngine {
    private static final MapEngine INSTANCE = new MapEngine();
    private static boolean initialized;

    public static MapEngine getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public void init(ApplicationContext context, OnEngineInitListener listener) {
        initialized = true;
        listener.onEngineInitializationCompleted(OnEngineInitListener.Error.NONE);
    }
}
