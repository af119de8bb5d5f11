package com.ixtatia.mystar.chargingstationsapi.generated.session.models

import com.google.gson.annotations.SerializedName

/**
 * Asks to start charging at one EVSE.
 */
data class ApiChargingRequestV2(
    @SerializedName("poolId")
    val poolId: kotlin.String,

    @SerializedName("stationId")
    val stationId: kotlin.String,

    @SerializedName("providerName")
    val providerName: ApiProviderName,

    @SerializedName("evseId")
    val evseId: kotlin.String,

    @SerializedName("cpoEvseId")
    val cpoEvseId: kotlin.String
)
