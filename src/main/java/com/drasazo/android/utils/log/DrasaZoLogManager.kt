package com.drasazo.android.utils.log

import android.util.Log

/** Log levels from the lowest priority to the highest; a message shows from the set level up. */
enum class DrasaZoLogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}

/** The SDK's log: messages at or above the set level go to the Android log. */
object DrasaZoLogManager {

    var logLevel: DrasaZoLogLevel = DrasaZoLogLevel.WARNING

    fun log(tag: String?, message: String, level: DrasaZoLogLevel = DrasaZoLogLevel.INFO) {
        if (level < logLevel) return
        when (level) {
            DrasaZoLogLevel.DEBUG -> Log.d(tag, message)
            DrasaZoLogLevel.INFO -> Log.i(tag, message)
            DrasaZoLogLevel.WARNING -> Log.w(tag, message)
            DrasaZoLogLevel.ERROR -> Log.e(tag, message)
        }
    }
}
