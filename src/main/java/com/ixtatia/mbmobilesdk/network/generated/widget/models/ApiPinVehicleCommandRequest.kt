/*
 * Gson request body that pairs a userPin with a PIN-supported vehicle command.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiPinVehicleCommandRequest (
    @SerializedName("userPin")
    val userPin: kotlin.String,
    @SerializedName("command")
    val command: ApiPinSupportedVehicleCommand
)
