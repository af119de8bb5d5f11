/*
 * Holds a maintenance distance in millimeter and its unit; both may be null, and data class
 * equality compares both.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceDistance
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceDistanceUnit

internal data class MaintenanceDistanceImpl(
    override val millimeter: Int?,
    override val unit: MaintenanceDistanceUnit?
) : MaintenanceDistance
