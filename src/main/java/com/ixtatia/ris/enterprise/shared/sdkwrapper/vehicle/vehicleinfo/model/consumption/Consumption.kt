/*
 * Pairs optional electric and liquid consumption; either, both or neither may be null.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption

data class Consumption(
    val electric: ElectricConsumption? = null,
    val liquid: LiquidConsumption? = null
)
