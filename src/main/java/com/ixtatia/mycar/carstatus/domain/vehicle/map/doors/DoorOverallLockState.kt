package com.ixtatia.mycar.carstatus.domain.vehicle.map.doors

/**
 * Whether the vehicle is locked, as the lock screens and widgets show it.
 */
enum class DoorOverallLockState {
    LOCKED,
    UNLOCKED,
    UNKNOWN,
    INVALID,
    NOT_EXISTING,
    NO_VALUE
}
