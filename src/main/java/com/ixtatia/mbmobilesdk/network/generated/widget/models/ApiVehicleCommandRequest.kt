/*
 * Request body with a single field, the command, which is one of the five
 * ApiSupportedVehicleCommand values.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleCommandRequest(
    @SerializedName("command") val command: com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiSupportedVehicleCommand
)
