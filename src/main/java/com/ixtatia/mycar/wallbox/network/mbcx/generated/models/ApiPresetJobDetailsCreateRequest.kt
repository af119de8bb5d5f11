/*
 * Request body for creating a preset job; it has no jobId, and oneTimeJob is optional here, unlike
 * in ApiPresetJob.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Only days and startTime have no default value.
 */
data class ApiPresetJobDetailsCreateRequest (
    @SerializedName("days")
    val days: List<ApiPresetDay>,
    @SerializedName("startTime")
    val startTime: java.time.ZonedDateTime,
    @SerializedName("endTime")
    val endTime: java.time.ZonedDateTime? = null,
    @SerializedName("jobName")
    val jobName: String? = null,
    @SerializedName("oneTimeJob")
    val oneTimeJob: Boolean? = null
)
