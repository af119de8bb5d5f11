package com.ixtatia.mbappfamily.vehicleassignment.vin

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole

/** Where the VIN form's flow goes on (the vehicle assignment's coordinators implement it). */
interface AssignmentCodeVinCoordinator {
    fun onCompleteAssignment()
    fun onSearchRetailer(dealerRole: DealerRole)
    fun onVaCodeGenerated(finOrVin: String)
    fun onNoRifVehicleDetected(finOrVin: String)
    fun onLegacyVehicleDetected(finOrVin: String)
}
