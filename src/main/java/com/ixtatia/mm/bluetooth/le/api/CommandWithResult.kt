package com.ixtatia.mm.bluetooth.le.api

/**
 * An action run with a parameter that gives a result.
 */
fun interface CommandWithResult<T, R> {
    fun execute(param: T): R
}
