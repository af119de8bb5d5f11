package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Whether a feature is shown for the values that the vehicle's status holds.
 */
interface VvrVisibility {
    fun checkForVvrVisibility(status: VehicleStatus, vvrCheckType: VvrCheckType): Boolean
}
