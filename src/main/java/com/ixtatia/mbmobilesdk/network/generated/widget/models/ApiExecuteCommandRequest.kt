/*
 * Gson request body for executeCommand, sending the userPin and command JSON fields.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiExecuteCommandRequest (
    @SerializedName("userPin")
    val userPin: kotlin.String,
    @SerializedName("command")
    val command: ApiSupportedVehicleCommand
)
