/*
 * Same shape as the electric model, but its unit is the liquid one.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption

data class LiquidConsumption(
    val group: GroupConsumption,
    val individual: IndividualConsumption,
    val unit: VehicleConsumptionUnitLiquid
)
