package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Coordinate
import java.time.Instant

/**
 * What the car reports as its location info.
 */
interface LocationInfo {
    val coordinate: Coordinate?
    val receivedAt: Instant
}
