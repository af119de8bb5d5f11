package com.ixtatia.mm.bluetooth.le.internal

/**
 * Writes a value of type [T] as the bytes of a GATT characteristic.
 */
interface GattSerializer<T> {
    fun serialize(entity: T): ByteArray
}
