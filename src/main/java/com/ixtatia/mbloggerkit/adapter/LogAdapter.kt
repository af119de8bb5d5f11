package com.ixtatia.mbloggerkit.adapter

import com.ixtatia.mbloggerkit.LogMessage

/**
 * Receives the log calls of MBLoggerKit while [isLoggable] is true.
 */
interface LogAdapter {

    fun isLoggable(): Boolean = true

    fun log(tag: String, logMessage: LogMessage)
}
