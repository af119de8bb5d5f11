package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * App-side state of a preconditioning switch, as ZevFactory maps it from the vehicle status.
 */
enum class ActiveState {
    INACTIVE, ACTIVE, UNKNOWN, INVALID
}
