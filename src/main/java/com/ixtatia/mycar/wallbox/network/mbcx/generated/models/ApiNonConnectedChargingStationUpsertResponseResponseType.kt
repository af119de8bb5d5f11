/*
 * Envelope around an upsert result, where both the result in data and the trackingId are optional
 * and default to null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiNonConnectedChargingStationUpsertResponseResponseType(
    @SerializedName("data")
    val data: ApiNonConnectedChargingStationUpsertResponse? = null,
    @SerializedName("trackingId")
    val trackingId: String? = null
)
