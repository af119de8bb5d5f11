/*
 * Gson response with one optional token detail and an optional tracking id, both null by default.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTokenResponseType(

    @SerializedName("data")
    val data: ApiTokenDetail? = null,

    @SerializedName("trackingId")
    val trackingId: String? = null
)
