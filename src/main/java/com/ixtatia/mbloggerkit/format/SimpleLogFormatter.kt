package com.ixtatia.mbloggerkit.format

import android.util.Log
import com.ixtatia.mbloggerkit.LogMessage

/**
 * "[component] message", followed by the stack trace of the throwable when there is one.
 */
class SimpleLogFormatter : LogFormatter {

    override fun format(logMessage: LogMessage): String {
        val text = logMessage.component?.let { "[$it] ${logMessage.message}" } ?: logMessage.message
        return logMessage.throwable?.let { "$text\n${Log.getStackTraceString(it)}" } ?: text
    }
}
