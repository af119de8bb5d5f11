/*
 * Gson maps JSON keys requestId and data onto these fields; data is null when the payload omits
 * it.
 */
package com.ixtatia.mbreachmekit.domain.model

import com.ixtatia.mbreachmekit.data.network.model.ActionResponseError
import com.google.gson.annotations.SerializedName

data class WebActionResponse(
    @SerializedName("requestId")
    val requestId : String,

    @SerializedName("data")
    val data : ActionResponseError?=null
)
