/*
 * Gson model wrapping the list of charging strategies set for one charge point.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class PreferencesDto (
    @SerializedName("strategies")
    val strategies: kotlin.collections.List<ChargelocationsStrategyDto>? = null
)
