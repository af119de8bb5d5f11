/*
 * Gson-mapped preset job; each property is bound to its JSON key through @SerializedName.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass days, jobId, oneTimeJob and startTime; the other three default to null.
 */
data class ApiPresetJob (
    @SerializedName("days")
    val days: List<ApiPresetDay>,
    @SerializedName("jobId")
    val jobId: Int,
    @SerializedName("oneTimeJob")
    val oneTimeJob: Boolean,
    @SerializedName("startTime")
    val startTime: java.time.ZonedDateTime,
    @SerializedName("deactivate")
    val deactivate: Boolean? = null,
    @SerializedName("endTime")
    val endTime: java.time.ZonedDateTime? = null,
    @SerializedName("jobName")
    val jobName: String? = null
)
