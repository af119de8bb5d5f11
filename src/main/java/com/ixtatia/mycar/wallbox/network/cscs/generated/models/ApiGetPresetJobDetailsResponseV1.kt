package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Details of a preset charging job
 * @param deactivate Job not to be executed, archive
 */

data class ApiGetPresetJobDetailsResponseV1 (

    @SerializedName("jobId")
    val jobId: kotlin.Long,

    @SerializedName("startTime")
    val startTime: java.time.ZonedDateTime,

    @SerializedName("oneTimeJob")
    val oneTimeJob: kotlin.Boolean,

    @SerializedName("days")
    val days: kotlin.collections.List<ApiPresetDaysV1>,

    @SerializedName("endTime")
    val endTime: java.time.ZonedDateTime? = null,

    @SerializedName("deactivate")
    val deactivate: kotlin.Boolean? = null,

    @SerializedName("jobName")
    val jobName: kotlin.String? = null

)
