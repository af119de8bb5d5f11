/*
 * Bundles required group and individual consumption figures with an electric unit.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption

data class ElectricConsumption(
    val group: GroupConsumption,
    val individual: IndividualConsumption,
    val unit: VehicleConsumptionUnitElectric
)
