package com.ixtatia.mbloggerkit.adapter

import com.ixtatia.mbloggerkit.format.LogFormatter
import com.ixtatia.mbloggerkit.format.SimpleLogFormatter
import com.ixtatia.mbloggerkit.loggingstrategy.LogCatLogging

/**
 * Android Log Adapter
 *
 * This adapter simply prints logs to Logcat.
 *
 * @param logFormatter used for formatting string messages for logging
 */
class AndroidLogAdapter private constructor(
        logFormatter: LogFormatter,
        private val loggingEnabled: Boolean = false
) : FormattedLogAdapter(logFormatter, LogCatLogging()) {

    /**
     * Logs are only emitted when the builder enabled them; the default is off.
     */
    override fun isLoggable(): Boolean = loggingEnabled

    /**
     * Builder instance for the [AndroidLogAdapter].
     * We are calling the constructor to be private, so developer would be forced to use the builder.
     * The reason why builder is needed for this adapter is that you can change the [LogFormatter]
     */
    class Builder {
        private var loggingEnabled: Boolean = false
        /**
         * Used when logFormatter is never called before build.
         */
        private var logFormatter: LogFormatter = SimpleLogFormatter() // default value

        /**
         * Returns the same builder so setters can be chained before build.
         */
        fun setLoggingEnabled(enabled: Boolean): Builder = apply {
            loggingEnabled = enabled
        }

        /**
         * A later call replaces the earlier formatter; build uses the last one set.
         */
        fun logFormatter(logFormatter: LogFormatter) = apply {
            this.logFormatter = logFormatter
        }

        /**
         * We are building the adapter with the current state of the [Builder].
         *
         * @return [AndroidLogAdapter]
         */
        fun build(): AndroidLogAdapter = AndroidLogAdapter(
                logFormatter,
                loggingEnabled
        )
    }

}
