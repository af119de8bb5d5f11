package com.ixtatia.mbappfamily.vehicleassignment.vin

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole

/** Where the VIN form's flow goes on (the vehicle assignment's coordinators implement it). */
interface AssignmentCodeVinCoordinator {
    fun onCompleteAssignment() = Unit
    fun onSearchRetailer(dealerRole: DealerRole?) = Unit
    fun onVaCodeGenerated(finOrVin: String) = Unit
    fun onNoRifVehicleDetected(finOrVin: String) = Unit
    fun onLegacyVehicleDetected(finOrVin: String) = Unit
}
