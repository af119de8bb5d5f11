/*
 * Reply to a charging-station activation, read from JSON by Gson under the keys named in
 * @SerializedName.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The first five properties are declared non-null; only locationName and capabilities are optional
 * and default to null.
 */
data class ApiChargingStationActivationResponseV1 (

    @SerializedName("ciamId")
    val ciamId: kotlin.String,
    @SerializedName("type")
    val type: kotlin.String,
    @SerializedName("id")
    val id: kotlin.String,
    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String,
    @SerializedName("modelId")
    val modelId: kotlin.String,
    @SerializedName("locationName")
    val locationName: kotlin.String? = null,
    @SerializedName("capabilities")
    val capabilities: kotlin.collections.List<ApiChargingStationActivationResponseV1CapabilitiesInner>? = null
)
