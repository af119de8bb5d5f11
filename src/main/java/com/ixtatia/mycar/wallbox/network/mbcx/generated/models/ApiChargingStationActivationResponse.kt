/*
 * Activated station returned inside the response envelope, filled by Gson from the keys named in
 * @SerializedName.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson creates this class without running its constructor; a
 * key missing from the JSON then leaves even a non-null property null.
 */
data class ApiChargingStationActivationResponse(
    @SerializedName("chargingStationName")
    val chargingStationName: String,
    @SerializedName("ciamId")
    val ciamId: String,
    @SerializedName("cscsStationId")
    val cscsStationId: String,
    @SerializedName("identityCode")
    val identityCode: String,
    @SerializedName("mbcxStationId")
    val mbcxStationId: Int,
    @SerializedName("modelId")
    val modelId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("capabilities")
    val capabilities: List<ApiActivationCapability>? = null,
    @SerializedName("locationName")
    val locationName: String? = null,
)
