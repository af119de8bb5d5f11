/*
 * Gson request body for executeSyncCommand; unlike ApiExecuteCommandRequest it also carries
 * deviceId alongside userPin and the command.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiExecuteSyncCommandRequest (
    @SerializedName("userPin")
    val userPin: kotlin.String,
    @SerializedName("deviceId")
    val deviceId: kotlin.String,
    @SerializedName("command")
    val command: ApiSyncSupportedVehicleCommand
)
