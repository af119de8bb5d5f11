/*
 * Gson-mapped wrapper holding an optional list of charging station details and a tracking id, both
 * null when absent from the JSON.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationsDetailsResponseType (

    @SerializedName("data")
    val data: kotlin.collections.List<ApiChargingStationDetails>? = null,

    @SerializedName("trackingId")
    val trackingId: kotlin.String? = null

)
