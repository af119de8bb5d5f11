package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * The price per kWh of a wallbox in [currency], valid from [startDate] (to [endDate], if set).
 */
data class ApiChargingPriceDetailsV1 (
    @SerializedName("price")
    val price: Number,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("startDate")
    val startDate: ZonedDateTime? = null,
    @SerializedName("endDate")
    val endDate: ZonedDateTime? = null
)
