/*
 * Wraps an optional firmware record and an optional tracking id from a response.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiFirmwareResponseType(
    @SerializedName("data")
    val data: ApiFirmware? = null,
    @SerializedName("trackingId")
    val trackingId: String? = null
)
