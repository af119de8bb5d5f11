package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its vehicle identification number.
 */
interface VinInfo {
    val vin: String?
    val receivedAt: Instant
}
