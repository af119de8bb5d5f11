/*
 * Immutable maintenance reading behind MaintenanceInfo; every value field is nullable and defaults
 * to null.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceDistance
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenancePriority
import java.time.Instant

/**
 * Equality includes receivedAt, so identical readings stamped at different instants are unequal;
 * copy() keeps the original timestamp unless a new one is passed.
 */
internal data class MaintenanceInfoImpl(
    override val residualDistance: MaintenanceDistance? = null,
    override val residualTimeInDays: Int? = null,
    override val priority: MaintenancePriority? = null,
    override val serviceWarn: Int? = null,
    override val malfunctionIndicatorLampEnabled: Boolean? = null,
    override val receivedAt: Instant = Instant.now()
) : MaintenanceInfo
