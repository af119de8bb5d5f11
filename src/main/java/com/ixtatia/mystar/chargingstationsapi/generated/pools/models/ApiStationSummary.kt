package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A summary of a station of the pool.
 */
data class ApiStationSummary(
    @SerializedName("maxPower")
    val maxPower: kotlin.Int? = null
)
