package com.rallerio.mmcharge.common.chargingStation

/**
 * The charging speed level of a charging station.
 */
enum class ChargingSpeed {
    Level1,
    Level2,
    Level3
}
