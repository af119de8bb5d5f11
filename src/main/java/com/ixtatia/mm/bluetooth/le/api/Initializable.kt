package com.ixtatia.mm.bluetooth.le.api

/**
 * A component that is set up once with a config of type [C]; [init] returns [R] for chaining.
 */
interface Initializable<C, R> {
    val initialized: Boolean

    fun init(config: C): R
}
