package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * The user id a device's user code was verified for.
 */
internal data class ApiVerifyDeviceResponseModel(
    @SerializedName("uid")
    val uid: String
)
