/*
 * Response wrapper that holds preset jobs under the JSON key data, plus a trackingId; both fields
 * may be null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPresetJobsResponseType (
    @SerializedName("data")
    val data: List<ApiPresetJob>? = null,
    @SerializedName("trackingId")
    val trackingId: String? = null
)
