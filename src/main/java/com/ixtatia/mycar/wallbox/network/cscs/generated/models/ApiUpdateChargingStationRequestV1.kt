/*
 * Request body for a charging-station update: every field is nullable with a null default, so
 * callers fill only what they change, and Gson by default leaves null fields out.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateChargingStationRequestV1(
    @SerializedName("locationName")
    val locationName: String? = null,

    @SerializedName("chargingPrice")
    val chargingPrice: ApiGetChargingPriceResponseV1? = null,

    @SerializedName("locationDetails")
    val locationDetails: ApiLocationV1? = null,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: Boolean? = null
)
