/*
 * Lists the six overall lock states that a vehicle's doors can report.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

enum class DoorOverallLockState {
    LOCKED, UNLOCKED, NOT_EXISTING, UNKNOWN, NO_VALUE, INVALID
}
