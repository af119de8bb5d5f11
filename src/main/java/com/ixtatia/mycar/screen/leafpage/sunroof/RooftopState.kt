/*
 * Lists five rooftop states: two locked positions, unlocked, no value and invalid.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

enum class RooftopState {
    OPEN_LOCKED,
    CLOSE_LOCKED,
    UNLOCKED,
    NO_VALUE,
    INVALID
}
