package com.ixtatia.mm.bluetooth.le.api

/**
 * Receives the result of an asynchronous command.
 */
fun interface ResultListener<T> {
    fun onResult(result: T)
}
