/*
 * Gson model of one vehicle command error: a required code and optional message.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleCommandResponseErrorItem(
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String? = null
)
