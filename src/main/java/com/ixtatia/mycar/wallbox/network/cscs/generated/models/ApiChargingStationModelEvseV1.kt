package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * An EVSE of a wallbox model and its connectors, as the CSCS backend describes it.
 */
data class ApiChargingStationModelEvseV1 (
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("instance")
    val instance: String? = null,
    @SerializedName("connectors")
    val connectors: List<ApiChargingStationModelEvseV1ConnectorsInner>? = null
)
