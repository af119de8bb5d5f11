/*
 * Carries average, minimum and maximum consumption figures for a group; each one is optional and
 * is null when not set.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiGroupConsumption(
    @SerializedName("avg")
    val avg: Double? = null,
    @SerializedName("min")
    val min: Double? = null,
    @SerializedName("max")
    val max: Double? = null
)
