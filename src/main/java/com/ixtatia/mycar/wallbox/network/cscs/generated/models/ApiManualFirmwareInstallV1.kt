package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Asks the CSCS backend to install the firmware [firmwareId] on a wallbox.
 */
data class ApiManualFirmwareInstallV1 (
    @SerializedName("firmwareId")
    val firmwareId: String
)
