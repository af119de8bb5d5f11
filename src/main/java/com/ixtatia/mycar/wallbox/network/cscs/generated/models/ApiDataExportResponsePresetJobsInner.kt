/*
 * Describes one preset job from a JSON list, mapped by Gson names onto nullable fields that
 * default to null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Start and end times stay as unparsed strings, and the days list may itself contain null items.
 */
data class ApiDataExportResponsePresetJobsInner(

  @SerializedName("startTime")
  val startTime: String? = null,

  @SerializedName("endTime")
  val endTime: String? = null,

  @SerializedName("oneTimeJob")
  val oneTimeJob: Boolean? = null,

  @SerializedName("deactivate")
  val deactivate: Boolean? = null,

  @SerializedName("jobName")
  val jobName: String? = null,

  @SerializedName("days")
  val days: List<String?>? = null
)
