package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored dealer with its opening days.
 */
data class CombinedVehicleDealer(
    val vehicleDealer: VehicleDealer,
    val openingDays: List<CombinedDealerOpeningDay>?
)
