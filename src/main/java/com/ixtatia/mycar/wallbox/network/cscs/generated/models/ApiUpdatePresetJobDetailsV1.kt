package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 *
 * @param startTime Zoned date-time with offset with zone IDs and abbreviations
 * @param endTime Zoned date-time with offset with zone IDs and abbreviations
 */


data class ApiUpdatePresetJobDetailsV1 (

    @SerializedName("jobId")
    val jobId: kotlin.Long,

    @SerializedName("startTime")
    val startTime: ZonedDateTime,

    @SerializedName("days")
    val days: kotlin.collections.List<ApiPresetDaysV1>,

    @SerializedName("endTime")
    val endTime: ZonedDateTime? = null,

    @SerializedName("oneTimeJob")
    val oneTimeJob: kotlin.Boolean? = false,

    @SerializedName("deactivate")
    val deactivate: kotlin.Boolean? = false,

    @SerializedName("jobName")
    val jobName: kotlin.String? = null

)
