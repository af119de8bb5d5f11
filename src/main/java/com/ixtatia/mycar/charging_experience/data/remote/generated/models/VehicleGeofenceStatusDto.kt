/*
 * Gson model saying whether the vehicle is at a known location, and that location's id; both are
 * nullable.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class VehicleGeofenceStatusDto (
    @SerializedName("atKnownLocation")
    val atKnownLocation: kotlin.Boolean? = null,
    @SerializedName("currentLocationId")
    val currentLocationId: kotlin.Long? = null
)
