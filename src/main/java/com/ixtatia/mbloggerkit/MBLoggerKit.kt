package com.ixtatia.mbloggerkit

/**
 * Logging facade. Every call becomes a [LogMessage] that goes to each adapter of the [PrinterConfig] set with
 * [usePrinterConfig] whose isLoggable() is true; before that, calls are dropped.
 */
object MBLoggerKit {

    private const val DEFAULT_TAG = "MBLoggerKit"

    @Volatile
    internal var printerConfig: PrinterConfig = PrinterConfig.Builder().build()
        private set

    fun usePrinterConfig(printerConfig: PrinterConfig) {
        this.printerConfig = printerConfig
    }

    fun v(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null) =
        log(Priority.VERBOSE, message, tag, throwable, component)

    fun d(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null) =
        log(Priority.DEBUG, message, tag, throwable, component)

    fun i(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null) =
        log(Priority.INFO, message, tag, throwable, component)

    fun w(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null) =
        log(Priority.WARN, message, tag, throwable, component)

    fun e(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null) =
        log(Priority.ERROR, message, tag, throwable, component)

    fun wtf(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null) =
        log(Priority.ASSERT, message, tag, throwable, component)

    /**
     * Production log: a message of [component] with the [eventId] that production log adapters keep.
     */
    fun p(message: String, tag: String? = null, throwable: Throwable? = null, component: String? = null, eventId: String? = null) =
        log(Priority.PRODUCTION, message, tag, throwable, component, eventId)

    private fun log(priority: Priority, message: String, tag: String?, throwable: Throwable?, component: String?, eventId: String? = null) {
        val logMessage = LogMessage(priority, message, throwable, component, eventId)
        printerConfig.adapters.forEach { if (it.isLoggable()) it.log(tag ?: DEFAULT_TAG, logMessage) }
    }
}
