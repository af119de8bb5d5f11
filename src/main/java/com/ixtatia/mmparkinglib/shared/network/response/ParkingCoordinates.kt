/*
 * A point's latitude and longitude, read by Gson from JSON keys of the same names.
 */
package com.ixtatia.mmparkinglib.shared.network.response

import com.google.gson.annotations.SerializedName

data class ParkingCoordinates(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
