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
) {
    /**
     * The previews' form: your latest and the others' average value on a scale from 0 to maxScale,
     * shown without a unit.
     */
    constructor(average: Double, latest: Double, maxScale: Double, fuelType: FuelType) : this(
        yourConsumptionDisplayValue = latest.toString(),
        otherConsumptionDisplayValue = average.toString(),
        yourAverageConsumption = latest.toFloat(),
        yourAverageConsumptionDisplayValue = latest.toFloat(),
        averageConsumption = average.toFloat(),
        minConsumption = 0f,
        maxConsumption = maxScale.toFloat(),
        fuelType = fuelType
    )
}
