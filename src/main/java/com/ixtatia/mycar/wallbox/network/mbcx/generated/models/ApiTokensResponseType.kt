/*
 * Gson response carrying a nullable list of token details plus a nullable tracking id.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTokensResponseType(

    @SerializedName("data")
    val data: List<ApiTokenDetail>? = null,

    @SerializedName("trackingId")
    val trackingId: String? = null
)
