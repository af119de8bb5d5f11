/*
 * Gson-mapped device authorization response holding the user and device codes, two verification
 * URIs (plain and complete), and interval and expiresIn as integers.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiDeviceAuthzResponseModel(
    @SerializedName("user_code")
    val userCode: String,
    @SerializedName("device_code")
    val deviceCode: String,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("verification_uri_complete")
    val verificationUriComplete: String,
    @SerializedName("verification_uri")
    val verificationUri: String,
    @SerializedName("expires_in")
    val expiresIn: Int
)
