package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * Both dates default to null; Gson skips null fields by default, so unset dates are omitted.
 */
data class ApiChargingPriceCreateRequest (

    /* The currency e.g EUR (ISO 4217) */
    @SerializedName("currency")
    val currency: String,

    /* The price for kWh. */
    @SerializedName("pricePerKwh")
    val pricePerKwh: Number,

    /* The end date of the price. */
    @SerializedName("endDate")
    val endDate: ZonedDateTime? = null,

    /* The start date of the price. */
    @SerializedName("startDate")
    val startDate: ZonedDateTime? = null
)
