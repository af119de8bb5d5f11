package com.ixtatia.mbloggerkit.loggingstrategy

import android.util.Log
import com.ixtatia.mbloggerkit.Priority

/**
 * Prints to Logcat at the priority's Android level.
 */
class LogCatLogging : LogStrategy {
    override fun log(priority: Priority, tag: String, message: String) {
        Log.println(priority.androidLevel, tag, message)
    }
}
