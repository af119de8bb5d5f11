/*
 * Carries an optional battery percentage plus a receivedAt time that defaults to creation time.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.HybridInfo
import java.time.Instant

data class HybridInfoImpl(
    override val batteryPercentage: Float? = null,
    override val receivedAt: Instant = Instant.now()
) : HybridInfo
