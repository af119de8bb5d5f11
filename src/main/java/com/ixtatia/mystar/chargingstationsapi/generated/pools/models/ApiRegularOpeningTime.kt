package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The opening hours of one weekday (1 is Monday), as HH:mm.
 */
data class ApiRegularOpeningTime(
    @SerializedName("dayOfWeek")
    val dayOfWeek: kotlin.Int,

    @SerializedName("from")
    val from: kotlin.String,

    @SerializedName("to")
    val to: kotlin.String
)
