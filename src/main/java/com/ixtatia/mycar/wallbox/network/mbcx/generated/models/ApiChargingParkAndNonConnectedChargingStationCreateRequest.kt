/*
 * Request body that creates a charging park and a non-connected charging station together in one
 * payload.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Both halves are request types, unlike the response pair.
 */
data class ApiChargingParkAndNonConnectedChargingStationCreateRequest(

    @SerializedName("chargingPark")
    val chargingPark: ApiChargingParkCreateRequest,
    @SerializedName("chargingStation")
    val chargingStation: ApiNonConnectedChargingStationUpsertRequest

)
