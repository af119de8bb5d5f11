package com.ixtatia.mycar.wallbox.domain.wallbox.model

import java.time.ZonedDateTime

/**
 * Details of a charging price.
 *
 * @property id Record number of the price.
 * @property pricePerKwh Price per kW/h.
 * @property startDate Starting date for the price validity timeframe.
 * @property endDateTime Ending date for the price validity timeframe.
 * @property currency Currency of the price.
 */
data class Price(
    val id: Long,
    val pricePerKwh: Float,
    val startDate: ZonedDateTime?,
    val endDateTime: ZonedDateTime?,
    val currency: String
)
