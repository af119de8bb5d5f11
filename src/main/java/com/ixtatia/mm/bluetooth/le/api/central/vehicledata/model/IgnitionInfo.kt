package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.IgnitionStatus
import java.time.Instant

/**
 * What the car reports as its ignition info.
 */
interface IgnitionInfo {
    val ignitionStatus: IgnitionStatus?
    val receivedAt: Instant
}
