/*
 * Request body pairing a required userCode with an optional expectedId, which defaults to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiConfirmDeviceCodeFlowBody(
    @SerializedName("userCode")
    val userCode: String,
    @SerializedName("expectedId")
    val expectedId: String? = null
)
