package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * Range assist's request for an EQ optimized route between two points: the vehicle, its state of
 * charge at the start (null: the vehicle's current one) and the charge to keep at charging
 * stations and at the destination.
 */
data class EqOptimizedRouteRequest(
    @SerializedName("vin")
    val vin: String,
    @SerializedName("origin")
    val origin: PointsItem,
    @SerializedName("destination")
    val destination: PointsItem,
    @SerializedName("startSoc")
    val startSoc: Int?,
    @SerializedName("reserveChargingStationSoc")
    val reserveChargingStationSoc: Int,
    @SerializedName("reserveDestinationSoc")
    val reserveDestinationSoc: Int,
    @SerializedName("mercedesMeChargeOnly")
    val mercedesMeChargeOnly: Boolean
)

/**
 * A point of a request: its latitude and longitude.
 */
data class PointsItem(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
