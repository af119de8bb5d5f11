package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * One price entry; Gson fills fields without calling the constructor, so missing non-null fields
 * can still arrive null.
 */
data class ApiChargingPrice (

    /* The currency e.g EUR (ISO 4217) */
    @SerializedName("currency")
    val currency: String,

    /* The id of charging price */
    @SerializedName("id")
    val id: Int,

    /* The price for kWh. */
    @SerializedName("pricePerKwh")
    val pricePerKwh: Number,

    /* The start date of the price. */
    @SerializedName("startDate")
    val startDate: ZonedDateTime,

    /* The end date of the price. */
    @SerializedName("endDate")
    val endDate: ZonedDateTime? = null
)
