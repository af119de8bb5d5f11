package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored vehicle with its dealers.
 */
data class CombinedVehicleInfo(
    val vehicleInfo: VehicleInfo,
    val vehicleDealers: List<CombinedVehicleDealer>
)
