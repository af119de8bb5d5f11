package com.ixtatia.mycar.leafpage.tripdata.domain

/**
 * In a two-entry diagram list, LIQUID always comes before ELECTRIC.
 */
enum class FuelType {
    LIQUID, ELECTRIC
}
