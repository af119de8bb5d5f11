/*
 * Passes each log call on to whichever Logger was last given to init, adding a fixed prefix to
 * every tag so all messages share one tag family. Until init runs, every call is silently dropped.
 */
package com.ixtatia.mm.bluetooth.le.api.log

internal const val LOG_TAG_PREFIX = "BTLINKGATT_"

object BleLogger : Logger {
    /**
     * Null until init; a later init call replaces the earlier logger.
     */
    private var logger: Logger? = null

    fun init(logger: Logger) {
        this.logger = logger
    }

    override fun v(message: String, tag: String, throwable: Throwable?) {
        logger?.v(message, "$LOG_TAG_PREFIX$tag", throwable)
    }

    override fun d(message: String, tag: String, throwable: Throwable?) {
        logger?.d(message, "$LOG_TAG_PREFIX$tag", throwable)
    }

    override fun i(message: String, tag: String, throwable: Throwable?) {
        logger?.i(message, "$LOG_TAG_PREFIX$tag", throwable)
    }

    override fun w(message: String, tag: String, throwable: Throwable?) {
        logger?.w(message, "$LOG_TAG_PREFIX$tag", throwable)
    }

    override fun e(message: String, tag: String, throwable: Throwable?) {
        logger?.e(message, "$LOG_TAG_PREFIX$tag", throwable)
    }
}
