/*
 * Gson model for a place's latitude and longitude from JSON fields "lat" and "lng".
 */
package com.ixtatia.ris.enterprise.mymap.networking.model.response

import com.google.gson.annotations.SerializedName

data class PlaceCoordinates(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
)
