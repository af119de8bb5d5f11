/*
 * Immutable speed reading behind SpeedInfo; speed and speedUnit are nullable independently, so
 * either can be set alone.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.SpeedInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.SpeedUnit
import java.time.Instant

/**
 * Without an explicit receivedAt, each instance takes Instant.now() when built.
 */
internal data class SpeedInfoImpl(
    override val speed: Float? = null,
    override val speedUnit: SpeedUnit? = null,
    override val receivedAt: Instant = Instant.now()
) : SpeedInfo
