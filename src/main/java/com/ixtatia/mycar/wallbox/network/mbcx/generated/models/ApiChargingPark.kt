/*
 * Gson model of a charging park as the service returns it, with each JSON key bound to its Kotlin
 * property through @SerializedName.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingPark(

    @SerializedName("addressLine")
    val addressLine: kotlin.String,
    @SerializedName("chargingParkName")
    val chargingParkName: kotlin.String,
    @SerializedName("city")
    val city: kotlin.String,
    @SerializedName("countryCode")
    val countryCode: kotlin.String,
    @SerializedName("id")
    val id: kotlin.Int,
    @SerializedName("isVisibleOnMaps")
    val isVisibleOnMaps: kotlin.Boolean,
    @SerializedName("latitude")
    val latitude: kotlin.Number,
    @SerializedName("longitude")
    val longitude: kotlin.Number,
    @SerializedName("timezoneName")
    val timezoneName: kotlin.String,
    @SerializedName("geofence")
    val geofence: ApiGeoFence? = null,
    @SerializedName("zipCode")
    val zipCode: kotlin.String? = null

)
