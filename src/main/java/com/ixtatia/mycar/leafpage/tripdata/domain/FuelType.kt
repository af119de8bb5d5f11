package com.ixtatia.mycar.leafpage.tripdata.domain

/**
 * In a two-entry diagram list, LIQUID always comes before ELECTRIC.
 */
enum class FuelType {
    LIQUID, ELECTRIC;

    companion object {
        /**
         * The name the consumption diagram's previews use for the liquid fuel type.
         */
        val FUELING_PETROL = LIQUID
    }
}
