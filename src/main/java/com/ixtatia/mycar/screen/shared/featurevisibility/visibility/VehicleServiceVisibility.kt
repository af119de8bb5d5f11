package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceType

/** Which items the vehicle service leaf page shows. */
interface VehicleServiceVisibility {
    fun isVehicleServiceItemVisible(type: VehicleServiceType): Boolean
}
