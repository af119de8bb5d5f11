/*
 * Gson model of a number with its unit; both fields are null when absent.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class ChargingDoubleDto (
    @SerializedName("value")
    val value: kotlin.Double? = null,
    @SerializedName("unit")
    val unit: kotlin.String? = null
)
