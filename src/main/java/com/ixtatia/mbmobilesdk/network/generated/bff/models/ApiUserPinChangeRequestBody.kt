/*
 * Gson request body for changing a PIN; currentPin and newPin are required, and updatedAt may be
 * null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUserPinChangeRequestBody (

    @SerializedName("currentPin")
    val currentPin: kotlin.String,

    @SerializedName("newPin")
    val newPin: kotlin.String,

    @SerializedName("updatedAt")
    val updatedAt: java.time.OffsetDateTime? = null

)
