/*
 * Gson model pairing an activation capability name and type, both optional strings.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiActivationCapability (
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: String? = null
){
}
