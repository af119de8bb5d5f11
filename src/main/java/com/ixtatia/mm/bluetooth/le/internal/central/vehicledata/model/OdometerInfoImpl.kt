/*
 * Immutable odometer reading behind OdometerInfo; the Float value may be null, and receivedAt
 * defaults to construction time.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.OdometerInfo
import java.time.Instant

internal data class OdometerInfoImpl(
    override val odometerValueInKm: Float? = null,
    override val receivedAt: Instant = Instant.now()
) : OdometerInfo
