package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its hybrid info.
 */
interface HybridInfo {
    val batteryPercentage: Float?
    val receivedAt: Instant
}
