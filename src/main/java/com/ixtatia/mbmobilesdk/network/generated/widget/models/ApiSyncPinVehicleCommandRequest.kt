/*
 * Request body for a PIN-protected command: the user's PIN, the device id and one of the two PIN
 * commands, each sent under its own JSON name.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiSyncPinVehicleCommandRequest(
    @SerializedName("userPin") val userPin: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("command") val command: com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiSyncPinSupportedVehicleCommand
)
