/*
 * Gson wrapper around the vehicle's coordinate, null when the JSON lacks it.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class VehiclePositionDto (
    @SerializedName("coordinate")
    val coordinate: GeoCoordinateDto? = null
)
