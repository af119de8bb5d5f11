package com.ixtatia.ris.enterprise.shared.utils.logging

/**
 * The app's logger: hands each message to the [Logger] given in [initialize] (the app sets it up in
 * GlobalAppFamilyInitializer.setupLogging). Messages logged before that are dropped.
 */
object MyStarLogger {

    @Volatile
    private var logger: Logger? = null

    fun initialize(logger: Logger) {
        this.logger = logger
    }

    fun v(message: String, tag: String? = null, throwable: Throwable? = null) {
        logger?.v(message, tag, throwable, null)
    }

    fun d(message: String, tag: String? = null, throwable: Throwable? = null) {
        logger?.d(message, tag, throwable, null)
    }

    fun i(message: String, tag: String? = null, throwable: Throwable? = null) {
        logger?.i(message, tag, throwable, null)
    }

    fun w(message: String, tag: String? = null, throwable: Throwable? = null) {
        logger?.w(message, tag, throwable, null)
    }

    fun e(message: String, tag: String? = null, throwable: Throwable? = null) {
        logger?.e(message, tag, throwable, null)
    }
}
