/*
 * Result of a non-connected station upsert, with required ciamId, numeric mbcxStationId and type,
 * and optional capabilities and locationName that default to null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiNonConnectedChargingStationUpsertResponse(
    @SerializedName("ciamId")
    val ciamId: String,
    @SerializedName("mbcxStationId")
    val mbcxStationId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("capabilities")
    val capabilities: List<ApiActivationCapability>? = null,
    @SerializedName("locationName")
    val locationName: String? = null
)
