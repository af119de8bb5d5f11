/*
 * Gson model of the next departure: a weekday enum plus hour and minute integers, all nullable.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class NextDepartureTimeDto (
    @SerializedName("weekday")
    val weekday: TimeWeekdayDto? = null,
    @SerializedName("hour")
    val hour: kotlin.Int? = null,
    @SerializedName("minute")
    val minute: kotlin.Int? = null
)
