package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param allowUpdateFirmwareAutomatically Allow to update firmware automatically
 * @param locationName Readable name of the location
 */
data class ApiCSCSChargingStationUpdateRequest (
        @SerializedName("allowUpdateFirmwareAutomatically") val allowUpdateFirmwareAutomatically: Boolean? = null,
        @SerializedName("chargingPrice") val chargingPrice: ApiChargingPrice? = null,
        @SerializedName("locationDetails") val locationDetails: ApiLocation? = null,
        @SerializedName("locationName") val locationName: String? = null
){
}
