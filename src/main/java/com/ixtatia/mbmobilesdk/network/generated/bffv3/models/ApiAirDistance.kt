package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * displayValue is already formatted, while value and unit carry the same distance as data.
 */
data class ApiAirDistance (
    /* Distance value with its unit as a display string */
    @SerializedName("displayValue")
    val displayValue: kotlin.String,

    @SerializedName("value")
    val value: kotlin.Float,

    @SerializedName("unit")
    val unit: ApiDistanceUnit
)
