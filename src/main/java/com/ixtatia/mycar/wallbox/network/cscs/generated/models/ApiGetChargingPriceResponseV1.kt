/*
 * Gson model of a charging price period, with a start, an optional end, a price per kWh kept as a
 * general Number, and a currency string.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiGetChargingPriceResponseV1 (
    @SerializedName("id")
    val id: kotlin.Long,
    @SerializedName("startDate")
    val startDate: java.time.ZonedDateTime,
    @SerializedName("pricePerKwh")
    val pricePerKwh: Number,
    @SerializedName("currency")
    val currency: kotlin.String,
    @SerializedName("endDate")
    val endDate: java.time.ZonedDateTime? = null
)
