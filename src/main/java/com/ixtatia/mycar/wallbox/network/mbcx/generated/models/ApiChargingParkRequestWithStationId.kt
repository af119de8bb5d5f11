package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Request object for charging park data.
 */
data class ApiChargingParkRequestWithStationId (

    /* Address line that describes your location. */
    @SerializedName("addressLine")
    val addressLine: String,

    /* Name of the ChargingPark. */
    @SerializedName("chargingParkName")
    val chargingParkName: String,

    /* City of the address */
    @SerializedName("city")
    val city: String,

    /* Flag showing charging park is visible in APP */
    @SerializedName("isVisible")
    val isVisible: Boolean,

    /* Latitude coordinate of the location of the ChargingPark. */
    @SerializedName("latitude")
    val latitude: Number,

    /* Longitude coordinate of the location of the ChargingPark. */
    @SerializedName("longitude")
    val longitude: Number,

    @SerializedName("mbcxStationId")
    val mbcxStationId: Int,

    /* Zip code of the address */
    @SerializedName("zipCode")
    val zipCode: String? = null
)
