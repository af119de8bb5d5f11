/*
 * Bundles current charge power, active limit, vehicle maximum and the set of limitation types.
 */
package com.ixtatia.mycar.leafpage.charginglimitation.domain

data class ChargingLimitationData(
    val currentChargePower: Double?,
    val currentLimit: Int?,
    val vehicleMax: Int?,
    val restrictions: Set<ChargingLimitationTypes>
)
