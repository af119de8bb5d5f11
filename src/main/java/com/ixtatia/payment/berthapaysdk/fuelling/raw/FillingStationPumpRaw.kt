package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

/**
 * The API object that [FillingStationPumpRawJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class FillingStationPumpRaw(
    val id: String,
    val title: String,
    val status: PumpStatusRaw,
    val automaticPump: Boolean,
    val fuelTypes: List<FuelTypeRaw>? = null,
    val priceAuthorizationLimits: PriceAuthorizationLimitsRaw? = null
)
