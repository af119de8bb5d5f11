package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A charging timer of a strategy: start and end as "HH:mm" on the given weekdays.
 */
data class ChargelocationsStrategySettingDto (
    @SerializedName("startTime")
    val startTime: kotlin.String? = null,
    @SerializedName("endTime")
    val endTime: kotlin.String? = null,
    @SerializedName("weekdays")
    val weekdays: kotlin.collections.List<TimeWeekdayDto>? = null,
    @SerializedName("isActive")
    val isActive: kotlin.Boolean? = null
)
