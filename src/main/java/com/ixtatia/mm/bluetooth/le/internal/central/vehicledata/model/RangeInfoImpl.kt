/*
 * Immutable range reading behind RangeInfo; rangeInKm may be null and receivedAt defaults to the
 * construction instant.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.RangeInfo
import java.time.Instant

internal data class RangeInfoImpl(
    override val rangeInKm: Int? = null,
    override val receivedAt: Instant = Instant.now()
) : RangeInfo
