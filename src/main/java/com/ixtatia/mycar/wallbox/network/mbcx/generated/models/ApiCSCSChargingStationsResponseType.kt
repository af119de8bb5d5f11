/*
 * Response envelope holding an optional list of charging stations and an optional tracking id.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiCSCSChargingStationsResponseType (
        @SerializedName("data") val data: List<ApiCSCSChargingStation>? = null,
        @SerializedName("trackingId") val trackingId: String? = null
){
}
