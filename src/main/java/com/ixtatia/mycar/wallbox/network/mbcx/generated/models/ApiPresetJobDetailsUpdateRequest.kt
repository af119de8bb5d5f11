/*
 * Request body for updating the preset job that jobId names; it has the same fields as
 * ApiPresetJob, but oneTimeJob is optional.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Only days, jobId and startTime lack null defaults.
 */
data class ApiPresetJobDetailsUpdateRequest (
    @SerializedName("days")
    val days: List<ApiPresetDay>,
    @SerializedName("jobId")
    val jobId: Int,
    @SerializedName("startTime")
    val startTime: java.time.ZonedDateTime,
    @SerializedName("deactivate")
    val deactivate: Boolean? = null,
    @SerializedName("endTime")
    val endTime: java.time.ZonedDateTime? = null,
    @SerializedName("jobName")
    val jobName: String? = null,
    @SerializedName("oneTimeJob")
    val oneTimeJob: Boolean? = null
)
