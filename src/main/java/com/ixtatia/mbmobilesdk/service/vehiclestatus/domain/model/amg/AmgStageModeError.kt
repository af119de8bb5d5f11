package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg

/**
 * The parts of the AMG stage mode that report an error.
 */
data class AmgStageModeError(
    val airControlSystem: Boolean? = null,
    val bowWave: Boolean? = null,
    val rearSpoiler: Boolean? = null,
    val diffuser: Boolean? = null,
    val light: Boolean? = null,
    val mirror: Boolean? = null,
    val sound: Boolean? = null,
    val venturi: Boolean? = null
)
