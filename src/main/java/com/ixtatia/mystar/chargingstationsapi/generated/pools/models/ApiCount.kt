package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Counts of stations or EVSEs: all, available, and by AC and DC.
 */
data class ApiCount(
    @SerializedName("total")
    val total: kotlin.Int,

    @SerializedName("available")
    val available: kotlin.Int,

    @SerializedName("totalAc")
    val totalAc: kotlin.Int = 0,

    @SerializedName("availableAc")
    val availableAc: kotlin.Int = 0,

    @SerializedName("notAvailableAc")
    val notAvailableAc: kotlin.Int = 0,

    @SerializedName("totalDc")
    val totalDc: kotlin.Int = 0,

    @SerializedName("availableDc")
    val availableDc: kotlin.Int = 0,

    @SerializedName("notAvailableDc")
    val notAvailableDc: kotlin.Int = 0
)
