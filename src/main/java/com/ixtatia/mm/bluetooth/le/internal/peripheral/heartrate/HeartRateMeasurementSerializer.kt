/*
 * Serializes a HeartRateMeasurement into a byte array laid out as a flags byte, an 8-bit heart
 * rate, an optional 16-bit energy expended value and then one 16-bit value per RR interval.
 * createFlag builds the first byte from the same optional fields, so the bits it sets match the
 * fields serialize writes.
 */
package com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate

import com.ixtatia.mm.bluetooth.le.api.peripheral.heartrate.HeartRateMeasurement
import com.ixtatia.mm.bluetooth.le.internal.GattSerializer
import com.ixtatia.mm.bluetooth.le.internal.toUInt8
import com.ixtatia.mm.bluetooth.le.internal.toUnsignedInt16
import java.nio.ByteOrder

class HeartRateMeasurementSerializer : GattSerializer<HeartRateMeasurement> {
    override fun serialize(entity: HeartRateMeasurement): ByteArray {
        // Two header bytes plus two per RR interval plus two if energy is present: for example,
        // energy 100 with RR intervals [800, 820] gives 2 + 4 + 2 = 8 bytes.
        val data = ByteArray(2 + 2 * entity.rrIntervalInMs.size + (if (entity.energyExpendedInKj != null) 2 else 0))
        data[0] = createFlag(entity)
        data[1] = entity.heartRateInBpm.toUInt8()

        // Energy expended is written before the RR intervals, following the order the size above
        // reserves space for.
        var index = 2
        entity.energyExpendedInKj?.let {
            // Both 16-bit fields are requested in little-endian order, and element 0 is written
            // first.
            val energyExpended = it.toUnsignedInt16(ByteOrder.LITTLE_ENDIAN)
            data[index++] = energyExpended[0]
            data[index++] = energyExpended[1]
        }

        entity.rrIntervalInMs.forEach {
            val rrIntervalInMs = it.toUnsignedInt16(ByteOrder.LITTLE_ENDIAN)
            data[index++] = rrIntervalInMs[0]
            data[index++] = rrIntervalInMs[1]
        }

        return data
    }

    // Sensor contact bits, 0x08 when energy expended is present, 0x10 when RR intervals are present
    fun createFlag(entity: HeartRateMeasurement): Byte =
            (entity.heartRateSensorContactStatus.bitMask.toInt() or
                    (if (entity.energyExpendedInKj != null) 8 else 0) or
                    (if (entity.rrIntervalInMs.isEmpty()) 0 else 16)).toByte()
}
