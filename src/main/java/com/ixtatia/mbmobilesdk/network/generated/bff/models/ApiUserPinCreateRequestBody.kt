/*
 * Gson request body for creating a PIN; newPin is required, and updatedAt may be null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUserPinCreateRequestBody (

    @SerializedName("newPin")
    val newPin: kotlin.String,

    @SerializedName("updatedAt")
    val updatedAt: java.time.OffsetDateTime? = null

)
