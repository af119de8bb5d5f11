/*
 * Holds one pricing period: a price per kWh and its currency, bounded by two zoned timestamps.
 */
package com.ixtatia.mycar.wallbox.domain.wallbox.model

import java.time.ZonedDateTime

data class PricingHistory(
    val id: Long,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val pricePerKwh: Double,
    val currency: String
)
