package com.ixtatia.mm.bluetooth.le.api.log

/**
 * The log sink that the host app hands the library in its config; [BleLogger] forwards to it.
 */
interface Logger {
    fun v(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null)

    fun d(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null)

    fun i(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null)

    fun w(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null)

    fun e(message: String, tag: String = DEFAULT_TAG, throwable: Throwable? = null)

    companion object {
        const val DEFAULT_TAG = "BTLink"
    }
}
