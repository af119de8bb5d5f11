package com.ixtatia.mm.bluetooth.le.internal

/**
 * Reads a value of type [T] from the bytes of a GATT characteristic, starting at [startIndex]. A parser gives
 * null where the bytes hold no valid value.
 */
interface GattParser<out T> {
    fun parse(byteArray: ByteArray, startIndex: Int = 0): T?
}
