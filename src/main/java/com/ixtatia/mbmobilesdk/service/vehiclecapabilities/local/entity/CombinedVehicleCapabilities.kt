/*
 * Bundles one vehicle capabilities record with five lists of child entities, any of which may be
 * null rather than empty.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

data class CombinedVehicleCapabilities(
    val vehicleCapabilities: VehicleCapabilities,

    val fuelType: List<FuelType>?,

    val powertrainBatteryModel: List<PowertrainBatteryModel>?,

    val changeYearCodes: List<ChangeYearCode>?,

    val electricWindowLifts: List<ElectricWindowLifts>?,

    val digitalKeyDevice: List<DigitalKeyDevice>?
)
