package com.ixtatia.mm.bluetooth.le.api.peripheral.heartrate

/**
 * The sensor contact bits (1 and 2) of the heart rate measurement's flags.
 */
enum class HeartRateSensorContactStatus(val bitMask: Byte) {
    NOT_SUPPORTED(0),
    NOT_DETECTED(4),
    DETECTED(6)
}
