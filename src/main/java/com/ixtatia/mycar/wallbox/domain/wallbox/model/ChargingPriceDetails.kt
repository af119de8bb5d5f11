package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * The price per kWh of a wallbox being activated, in [currency] (ISO code).
 */
data class ChargingPriceDetails(
    val currency: String,
    val pricePerKiloWattHour: Float,
) {
    val price: Float get() = pricePerKiloWattHour
}
