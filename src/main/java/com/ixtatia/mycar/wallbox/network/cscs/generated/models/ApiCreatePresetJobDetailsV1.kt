package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * A new charging schedule for the CSCS backend; times in UTC.
 */
data class ApiCreatePresetJobDetailsV1 (

    @SerializedName("startTime")
    val startTime: ZonedDateTime,

    @SerializedName("oneTimeJob")
    val oneTimeJob: kotlin.Boolean? = false,

    @SerializedName("days")
    val days: kotlin.collections.List<ApiPresetDaysV1>,

    @SerializedName("endTime")
    val endTime: ZonedDateTime? = null,

    @SerializedName("jobName")
    val jobName: kotlin.String? = null

)
