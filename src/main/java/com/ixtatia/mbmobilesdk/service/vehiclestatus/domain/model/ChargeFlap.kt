package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * Position of one charge flap.
 */
data class ChargeFlap(
    val id: Long,
    val positionState: ChargeFlapPositionState
)
