/*
 * Envelope pairing a station's details with a trackingId; both are nullable and default to null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationDetailsResponseType(

    @SerializedName("data")
    val data: ApiChargingStationDetails? = null,

    @SerializedName("trackingId")
    val trackingId: String? = null
)
