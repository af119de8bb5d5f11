package com.ixtatia.mm.bluetooth.le.api

/**
 * Gives the config a component was set up with, or null before it is set up.
 */
interface Configurable<C> {
    val config: C?
}
