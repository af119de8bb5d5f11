/*
 * Request body sent to activate a charging station. Only the charging prices, location name and
 * model id must be given; the other properties default to null, so callers may leave them out.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationActivationRequest(
    @SerializedName("chargingPrices")
    val chargingPrices: ApiChargingPriceCreateRequest,
    @SerializedName("locationName")
    val locationName: String,
    @SerializedName("modelId")
    val modelId: String,
    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: Boolean? = null,
    @SerializedName("identityCode")
    val identityCode: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("securityCode")
    val securityCode: String? = null,
)
