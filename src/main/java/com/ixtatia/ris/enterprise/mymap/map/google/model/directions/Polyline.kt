/*
 * Gson wrapper for a points string; it is separate from the Google Maps Polyline class.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class Polyline(
    @SerializedName("points")
    val points: String?
)
