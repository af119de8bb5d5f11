/*
 * Day range of a preset, where startDay is required and endDay may be null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPresetDay(
    @SerializedName("startDay")
    val startDay: ApiDay,
    @SerializedName("endDay")
    val endDay: ApiDay? = null
)
