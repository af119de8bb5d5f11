/*
 * Request body for a synchronous command without a PIN: the device id plus one
 * ApiSyncSupportedVehicleCommand.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiSyncVehicleCommandRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("command") val command: com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiSyncSupportedVehicleCommand
)
