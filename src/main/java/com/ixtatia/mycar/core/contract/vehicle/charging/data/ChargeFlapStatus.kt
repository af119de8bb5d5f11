package com.ixtatia.mycar.core.contract.vehicle.charging.data

/**
 * The state of the vehicle's charge flaps taken together (the most open one counts).
 */
enum class ChargeFlapStatus {
    OPEN,
    FLAP_OPEN_CHARGING,
    FLAP_PRESSED,
    CLOSED,
    UNKNOWN,
}
