package com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models

import com.google.gson.annotations.SerializedName

/**
 * The credit left: its value, unit (currency, days, kWh, minutes, points or sessions) and currency code.
 */
data class ApiResidualResponseBody(
    @SerializedName("currency")
    val currency: kotlin.String? = null,

    @SerializedName("unit")
    val unit: kotlin.String? = null,

    @SerializedName("value")
    val value: kotlin.Float? = null
)
