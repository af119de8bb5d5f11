/*
 * Immutable ignition reading behind the IgnitionInfo interface; leaving out receivedAt stamps it
 * with the clock time at construction.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.IgnitionInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.IgnitionStatus
import java.time.Instant

internal data class IgnitionInfoImpl(
    override val ignitionStatus: IgnitionStatus? = null,
    override val receivedAt: Instant = Instant.now()
) : IgnitionInfo
