package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A capability of the activated charging station: its name, type and value.
 */
data class ApiChargingStationActivationResponseV1CapabilitiesInner (
    @SerializedName("name")
    val name: kotlin.String? = null,
    @SerializedName("type")
    val type: kotlin.String? = null,
    @SerializedName("value")
    val value: kotlin.String? = null
)
