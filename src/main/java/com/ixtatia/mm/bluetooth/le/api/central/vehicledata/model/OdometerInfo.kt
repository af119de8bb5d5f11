package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its odometer info.
 */
interface OdometerInfo {
    val odometerValueInKm: Float?
    val receivedAt: Instant
}
