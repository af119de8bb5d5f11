package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * An EVSE of a charging station model with its connectors.
 */
data class ApiChargingStationModelDetailsV1EvsesInner (
    @SerializedName("id")
    val id: kotlin.Int? = null,
    @SerializedName("connectors")
    val connectors: kotlin.collections.List<ApiChargingStationModelDetailsV1EvsesInnerConnectorsInner>? = null
)
