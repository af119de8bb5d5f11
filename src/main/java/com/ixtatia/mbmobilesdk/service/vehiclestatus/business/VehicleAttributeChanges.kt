package com.ixtatia.mbmobilesdk.service.vehiclestatus.business

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

/**
 * True when any attribute of [updatedAttributes] differs from the one at the same place in
 * [oldAttributes].
 */
internal fun isUpdatedBy(
    oldAttributes: List<VehicleAttribute<*, *>>,
    updatedAttributes: List<VehicleAttribute<*, *>>
): Boolean = oldAttributes != updatedAttributes
