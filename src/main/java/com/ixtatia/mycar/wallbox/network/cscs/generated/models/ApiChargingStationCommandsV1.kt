package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A remote command to a wallbox: access protection on or off, or a hard reset.
 */
data class ApiChargingStationCommandsV1 (
    @SerializedName("accessProtection")
    val accessProtection: Boolean? = null,
    @SerializedName("hardReset")
    val hardReset: Boolean? = null
)
