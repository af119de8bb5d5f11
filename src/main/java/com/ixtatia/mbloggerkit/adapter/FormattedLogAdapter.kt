package com.ixtatia.mbloggerkit.adapter

import com.ixtatia.mbloggerkit.LogMessage
import com.ixtatia.mbloggerkit.export.LogExporter
import com.ixtatia.mbloggerkit.format.LogFormatter
import com.ixtatia.mbloggerkit.loggingstrategy.LogStrategy

/**
 * Formats each message with [logFormatter] and hands the text to [logStrategy].
 */
abstract class FormattedLogAdapter(
    private val logFormatter: LogFormatter,
    private val logStrategy: LogStrategy
) : LogAdapter {

    /** The strategy's logs, where it keeps them. */
    val exporter: LogExporter? get() = logStrategy as? LogExporter

    override fun log(tag: String, logMessage: LogMessage) {
        logStrategy.log(logMessage.priority, tag, logFormatter.format(logMessage))
    }
}
