package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the constructor, so absent fields can still arrive null.
 */
data class ApiLoginResponse(
    @SerializedName("username")
    val username: String,
    /** Indicates whether the identifier is an email address. */
    @SerializedName("isEmail")
    val isEmail: Boolean
)
