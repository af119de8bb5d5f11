/*
 * Gson model of one charging strategy: whether it is active, its name and its timer settings. Each
 * field is null when the JSON omits it.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class ChargelocationsStrategyDto (
    @SerializedName("isActive")
    val isActive: kotlin.Boolean? = null,
    @SerializedName("name")
    val name: kotlin.String? = null,
    @SerializedName("settings")
    val settings: kotlin.collections.List<ChargelocationsStrategySettingDto>? = null
)
