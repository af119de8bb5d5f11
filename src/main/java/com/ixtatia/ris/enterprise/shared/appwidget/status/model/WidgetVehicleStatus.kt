package com.ixtatia.ris.enterprise.shared.appwidget.status.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

/**
 * The part of the selected vehicle's status that the home screen widgets show. Ranges are in
 * [distanceUnit], levels and state of charge in percent, the update time in seconds; null where the vehicle did
 * not send a valid value.
 */
data class WidgetVehicleStatus(
    val vehicleInfo: VehicleInfo?,
    val lockStatus: WidgetLockOverallStatus = WidgetLockOverallStatus.UNKNOWN,
    val soc: Int? = null,
    val electricRange: Int? = null,
    val liquidRange: Int? = null,
    val liquidLevel: Int? = null,
    val distanceUnit: DistanceUnit? = null,
    val lastUpdatedTime: Long? = null,
)
