/*
 * Request body for creating or updating a non-connected charging station, mapped to and from JSON
 * keys by Gson through the serialized names.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Name and maximum power in watts are required; price and both VIN lists may be left out and
 * default to null.
 */
data class ApiNonConnectedChargingStationUpsertRequest(
    @SerializedName("chargingStationName")
    val chargingStationName: String,
    @SerializedName("maxChargingPowerW")
    val maxChargingPowerW: Number,
    @SerializedName("chargingPrice")
    val chargingPrice: ApiChargingPriceDetails? = null,
    @SerializedName("vinsActivatedForHomeCdr")
    val vinsActivatedForHomeCdr: List<String>? = null,
    @SerializedName("vinsActivatedForVbr")
    val vinsActivatedForVbr: List<String>? = null
)
