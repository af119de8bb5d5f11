/*
 * Gson-mapped device authorization request that carries the client id and a scope string.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiDeviceAuthzRequestModel(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("scope")
    val scope: String
)
