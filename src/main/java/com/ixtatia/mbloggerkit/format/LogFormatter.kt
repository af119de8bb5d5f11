package com.ixtatia.mbloggerkit.format

import com.ixtatia.mbloggerkit.LogMessage

/**
 * Turns a log message into the text that a logging strategy writes.
 */
interface LogFormatter {
    fun format(logMessage: LogMessage): String
}
