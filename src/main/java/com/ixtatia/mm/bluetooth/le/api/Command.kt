package com.ixtatia.mm.bluetooth.le.api

/**
 * An action run with a parameter.
 */
fun interface Command<T> {
    fun execute(param: T)
}
