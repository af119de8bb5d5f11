package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A fuel price as a station sends it: the fuel type, its name and unit, and the amount as an integer [value] over a
 * [denominator] in [isoCurrency] (read by [PriceJsonJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
data class PriceJson(
    @Json(name = "type") val fuelTypeId: String,
    val name: String,
    val unit: String,
    val isoCurrency: String?,
    val denominator: Int?,
    val value: Int,
    val expensiveness: Expensiveness?,
)
