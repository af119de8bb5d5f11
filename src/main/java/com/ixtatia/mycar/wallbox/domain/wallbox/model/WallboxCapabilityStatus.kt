/*
 * Pairs a wallbox capability and its type with a flag saying whether it is enabled.
 */
package com.ixtatia.mycar.wallbox.domain.wallbox.model

data class WallboxCapabilityStatus(
    val capability: WallboxCapability,
    val type: WallboxCapabilityType,
    val enabled: Boolean
)
