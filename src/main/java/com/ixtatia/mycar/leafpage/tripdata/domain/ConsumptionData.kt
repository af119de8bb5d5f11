package com.ixtatia.mycar.leafpage.tripdata.domain

/**
 * One diagram entry for one fuel type; the display strings are empty when the unit is missing.
 */
data class ConsumptionData(
    val yourConsumptionDisplayValue: String,
    val otherConsumptionDisplayValue: String,
    val yourAverageConsumption: Float,
    val yourAverageConsumptionDisplayValue: Float,
    val averageConsumption: Float,
    val minConsumption: Float,
    val maxConsumption: Float,
    val fuelType: FuelType
)
