package com.ixtatia.mm.bluetooth.le.internal.common

import com.ixtatia.mm.bluetooth.le.internal.GattSerializer

/**
 * A flag written as one unsigned byte, 1 or 0.
 */
class UInt8BooleanGattSerializer : GattSerializer<Boolean> {
    override fun serialize(entity: Boolean): ByteArray = byteArrayOf(if (entity) 1 else 0)
}
