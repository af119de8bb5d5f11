package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its range info.
 */
interface RangeInfo {
    val rangeInKm: Int?
    val receivedAt: Instant
}
