/*
 * Request body with one required deviceInfo string, sent as JSON under that key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiEnableMfaAndAddDeviceRequestBody (

    @SerializedName("deviceInfo")
    val deviceInfo: kotlin.String

)
