package com.ixtatia.mbloggerkit

import android.util.Log

/**
 * Priority of a log message. [androidLevel] is the level that Logcat shows it with; production messages
 * (MBLoggerKit.p) show as info there and are picked out by production log adapters.
 */
enum class Priority(val androidLevel: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
    PRODUCTION(Log.INFO),
}
