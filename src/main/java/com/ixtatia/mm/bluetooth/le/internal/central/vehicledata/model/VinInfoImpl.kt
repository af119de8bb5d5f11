/*
 * Holds a VIN as an immutable data class; vin defaults to null and receivedAt to construction
 * time.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.VinInfo
import java.time.Instant

internal data class VinInfoImpl constructor(
    override val vin: String? = null,
    override val receivedAt: Instant = Instant.now(),
) : VinInfo
