package com.ixtatia.mm.bluetooth.le.internal.peripheral.health

import com.ixtatia.mm.bluetooth.le.internal.GattSerializer
import com.ixtatia.mm.bluetooth.le.internal.toUInt8
import com.ixtatia.mm.bluetooth.le.internal.toUnsignedInt16
import java.nio.ByteOrder

/**
 * Stress rate (0-100) as one unsigned byte.
 */
class StressRateSerializer : GattSerializer<Int> {
    override fun serialize(entity: Int): ByteArray = byteArrayOf(entity.toUInt8())
}

/**
 * Steps per day (0-30000) as unsigned 16 bits, little endian.
 */
class StepsPerDaySerializer : GattSerializer<Int> {
    override fun serialize(entity: Int): ByteArray = entity.toUnsignedInt16(ByteOrder.LITTLE_ENDIAN)
}
