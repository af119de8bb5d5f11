/*
 * Holds one trip computer reading as an immutable data class that implements TripComputerInfo.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.ConsumptionUnit
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.FuelType
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TripComputerInfo
import java.time.Instant

/**
 * Fields other than receivedAt default to null, so values that were not received stay null.
 * consumption is a bare Float whose unit comes from consumptionUnit.
 */
internal data class TripComputerInfoImpl constructor(
    override val fuelType: FuelType? = null,
    override val rangeInKm: Float? = null,
    override val consumption: Float? = null,
    override val consumptionUnit: ConsumptionUnit? = null,
    override val tankOnHalfOfMinimum: Boolean? = null,
    override val receivedAt: Instant = Instant.now(),
) : TripComputerInfo
