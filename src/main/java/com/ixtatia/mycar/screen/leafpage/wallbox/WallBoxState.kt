package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 * State of the wall box
 */
enum class WallBoxState {
    /**
     * Ordinals follow declaration order, so reordering changes any ordinal-based comparison.
     */
    INVALID, UNKNOWN, VALID, FREE, FREE_PRESET, CHARGING, UPGRADING, FAULT
}
