package com.ixtatia.payment.berthapaysdk.logger

/** The SDK's log: it writes to the host's [FuelNPayLogger] once one is set up, and nowhere before. */
object Logger {
    private var logger: FuelNPayLogger? = null

    fun setup(logger: FuelNPayLogger) {
        this.logger = logger
    }

    fun i(message: String, tag: String? = null) {
        logger?.i(message, tag)
    }

    fun w(message: String, tag: String? = null) {
        logger?.w(message, tag)
    }

    fun e(message: String, tag: String? = null, exception: Throwable? = null) {
        logger?.e(message, tag, exception)
    }
}
