package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption

/**
 * The consumption of the vehicle compared to that of similar vehicles.
 */
data class Consumption(
    val electric: EnergyConsumption? = null,
    val liquid: EnergyConsumption? = null
)

/** Consumption of one energy source; [unit] is the unit the values are given in. */
data class EnergyConsumption(
    val group: GroupConsumption,
    val individual: IndividualConsumption,
    val unit: String
)

/** Average, lowest and highest consumption of similar vehicles. */
data class GroupConsumption(
    val avg: Double? = null,
    val min: Double? = null,
    val max: Double? = null
)

/** Average consumption of the vehicle itself. */
data class IndividualConsumption(
    val avg: Double? = null
)
