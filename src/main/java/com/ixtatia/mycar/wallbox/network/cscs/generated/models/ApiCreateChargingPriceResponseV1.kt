/*
 * Holds the charging price returned after creation: an id, a start date, a price per kWh and a
 * currency.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * Only endDate may be null, and it defaults to null, so a price can have no end date.
 */
data class ApiCreateChargingPriceResponseV1 (

    @SerializedName("id")
    val id: Long,

    @SerializedName("startDate")
    val startDate: ZonedDateTime,

    @SerializedName("pricePerKwh")
    val pricePerKwh: Number,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("endDate")
    val endDate: ZonedDateTime? = null

)
