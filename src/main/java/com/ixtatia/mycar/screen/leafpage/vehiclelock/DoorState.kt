/*
 * Lists six per-door states that cover open, closed, locked, unlocked, missing and invalid
 * readings.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

enum class DoorState {
    OPENED, CLOSED, LOCKED, UNLOCKED, NO_VALUE, INVALID
}
