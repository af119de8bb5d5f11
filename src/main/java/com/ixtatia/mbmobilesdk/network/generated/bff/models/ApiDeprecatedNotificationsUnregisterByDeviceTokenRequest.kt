/*
 * Gson request body carrying one required device token under the deviceToken key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeprecatedNotificationsUnregisterByDeviceTokenRequest(

    @SerializedName("deviceToken")
    val deviceToken: String
)
