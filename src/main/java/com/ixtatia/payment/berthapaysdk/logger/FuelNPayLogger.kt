package com.ixtatia.payment.berthapaysdk.logger

/** The host's log, handed in through `SDKProvider.init`. */
interface FuelNPayLogger {
    fun i(message: String, tag: String? = null)
    fun w(message: String, tag: String? = null)
    fun e(message: String, tag: String? = null, exception: Throwable? = null)
}
