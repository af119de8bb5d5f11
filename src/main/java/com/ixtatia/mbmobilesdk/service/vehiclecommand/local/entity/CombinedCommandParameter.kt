package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

/**
 * A stored command parameter with the enum values it allows.
 */
data class CombinedCommandParameter(
    val commandParameter: CommandParameter,
    val allowedEnums: List<AllowedEnum>? = null
)
