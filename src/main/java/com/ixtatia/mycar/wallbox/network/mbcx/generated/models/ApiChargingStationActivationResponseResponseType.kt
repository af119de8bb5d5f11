package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Envelope around the activation result. Both properties default to null, so a body lacking either
 * key still parses.
 */
data class ApiChargingStationActivationResponseResponseType(
    @SerializedName("data")
    val data: ApiChargingStationActivationResponse? = null,
    @SerializedName("trackingId")
    val trackingId: String? = null,
)
