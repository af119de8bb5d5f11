/*
 * Gson-mapped progress log entry that pairs the business-layer Progress and ProgressStatus values
 * with a timestamp and a flag for whether the user may see it. Every field is nullable, so a
 * missing or null JSON key deserializes as null here.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Progress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressStatus
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiProgressLog(
    @SerializedName("progress")
    val progress: Progress?,
    @SerializedName("progressStatus")
    val progressStatus: ProgressStatus?,
    @SerializedName("progressTimeStamp")
    val progressTimeStamp: Date?,
    @SerializedName("visibleToUser")
    val visibleToUser: Boolean?
)
