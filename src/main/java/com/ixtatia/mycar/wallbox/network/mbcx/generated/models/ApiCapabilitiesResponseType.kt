package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param data List of capabilities
 */
data class ApiCapabilitiesResponseType (
        @SerializedName("data") val data: List<ApiCapability>? = null,
        @SerializedName("trackingId") val trackingId: String? = null
){
}
