package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to a device's public key registration; callers read only whether it succeeded.
 */
data class RegisterResponse(
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("status") val status: String?
)
