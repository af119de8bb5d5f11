package com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models

import com.google.gson.annotations.SerializedName

/**
 * The estimated cost of one charging mode: net and gross price and the charging time it is based on.
 */
data class ApiEstimatedCostSummary(
    @SerializedName("chargingTime")
    val chargingTime: kotlin.Int? = null,

    @SerializedName("currency")
    val currency: ApiCurrency,

    @SerializedName("price")
    val price: kotlin.Float? = null,

    @SerializedName("grossPrice")
    val grossPrice: kotlin.Float? = null
)
