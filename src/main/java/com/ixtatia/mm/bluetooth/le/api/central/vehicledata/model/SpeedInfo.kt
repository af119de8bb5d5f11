package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.SpeedUnit
import java.time.Instant

/**
 * What the car reports as its speed info.
 */
interface SpeedInfo {
    val speed: Float?
    val speedUnit: SpeedUnit?
    val receivedAt: Instant
}
