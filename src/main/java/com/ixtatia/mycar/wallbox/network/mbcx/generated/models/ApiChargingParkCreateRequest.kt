/*
 * Gson model of the fields sent to create a charging park, with each JSON key set by
 * @SerializedName.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike ApiChargingPark, it has no id, country code, time zone or geofence, and it names
 * visibility isVisible. Only zipCode may be left out.
 */
data class ApiChargingParkCreateRequest(

    @SerializedName("addressLine")
    val addressLine: kotlin.String,
    @SerializedName("chargingParkName")
    val chargingParkName: kotlin.String,
    @SerializedName("city")
    val city: kotlin.String,
    @SerializedName("isVisible")
    val isVisible: kotlin.Boolean,
    @SerializedName("latitude")
    val latitude: kotlin.Number,
    @SerializedName("longitude")
    val longitude: kotlin.Number,
    @SerializedName("zipCode")
    val zipCode: kotlin.String? = null

)
