package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * A parameter of a command and the values the vehicle accepts for it.
 */
data class CommandParameter(
    val name: CommandParameterName,
    val minValue: Double,
    val maxValue: Double,
    val steps: Double,
    val allowedEnums: List<AllowedEnums>,
    val allowedBools: AllowedBools
)
