/*
 * Wraps android.util.Log so that logging for the whole library can be switched off in one place;
 * each method checks the flag and then passes the tag, message and throwable on unchanged.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.util.Log;

/**
 * The library's log, written to the Android log only while logging is on.
 */
public class MbLog {
    /**
     * The field is volatile so that a change made on one thread is seen on every other thread. It
     * starts true, so logs are written until setLoggable(false) is called.
     */
    private static volatile boolean loggable = true;

    private MbLog() {}

    public static void setLoggable(boolean enabled) {
        loggable = enabled;
    }

    public static void v(String tag, String message) {
        if (loggable) Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        if (loggable) Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        if (loggable) Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        if (loggable) Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (loggable) Log.e(tag, message, throwable);
    }
}
