package com.drasazo.android.utils

import android.util.Log
import com.drasazo.android.utils.log.DrasaZoLogLevel

/**
 * Holds one log level for the whole process.
 */
object DrasaZoLog {

    /**
     * With WARNING as the default, debug and info messages are dropped until the level is lowered.
     */
    private var logLevel = DrasaZoLogLevel.WARNING

    /**
     * Set minimum log level
     *
     * @param level Minimum log level. All logs with a lower priority will be omitted. Default log level is WARNING.
     */
    fun setLogLevel(level: DrasaZoLogLevel) {
        logLevel = level
    }

    /**
     * Log a debug message
     *
     * @param tag Log tag
     * @param msg Log message
     * @param throwable Error
     */
    internal fun d(tag: String?, msg: String, throwable: Throwable? = null) {
        // Debug output appears only when the level is exactly DEBUG.
        if (logLevel == DrasaZoLogLevel.DEBUG)
            Log.d(tag, msg, throwable)
    }

    /**
     * Log an information message
     *
     * @param tag Log tag
     * @param msg Log message
     * @param throwable Error
     */
    internal fun i(tag: String?, msg: String, throwable: Throwable? = null) {
        // <= follows the declaration order of DrasaZoLogLevel, so the levels must stay
        // declared from lowest to highest priority.
        if (logLevel <= DrasaZoLogLevel.INFO)
            Log.i(tag, msg, throwable)
    }

    /**
     * Log a warning message
     *
     * @param tag Log tag
     * @param msg Log message
     * @param throwable Error
     */
    internal fun w(tag: String?, msg: String, throwable: Throwable? = null) {
        if (logLevel <= DrasaZoLogLevel.WARNING)
            Log.w(tag, msg, throwable)
    }

    /**
     * Log an error message
     *
     * @param tag Log tag
     * @param msg Log message
     * @param throwable Error
     */
    internal fun e(tag: String?, msg: String, throwable: Throwable? = null) {
        if (logLevel <= DrasaZoLogLevel.ERROR)
            Log.e(tag, msg, throwable)
    }
}
