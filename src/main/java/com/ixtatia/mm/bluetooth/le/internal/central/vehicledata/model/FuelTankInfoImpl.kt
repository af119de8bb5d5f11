/*
 * Holds one fuel tank reading as a data class; every reading is optional and null when absent, and
 * receivedAt defaults to the moment the object is built.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.FuelTankInfo
import java.time.Instant

data class FuelTankInfoImpl(
    override val tankLevelInPercentage: Int? = null,
    override val tankLevelOnMinimum: Boolean? = null,
    override val maximumTankLevelInLiters: Float? = null,
    override val displayedTankLevelInLiters: Float? = null,
    override val fuelTankHalfOfMinimum: Boolean? = null,
    override val receivedAt: Instant = Instant.now()
) : FuelTankInfo
