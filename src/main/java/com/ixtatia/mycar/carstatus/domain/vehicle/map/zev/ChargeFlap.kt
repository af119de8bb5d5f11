package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * One charge flap of the vehicle and its position.
 */
data class ChargeFlap(
    val id: Long,
    val positionState: ChargeFlapState
)

enum class ChargeFlapState {
    OPEN, CLOSED, FLAP_PRESSED, UNKNOWN
}
