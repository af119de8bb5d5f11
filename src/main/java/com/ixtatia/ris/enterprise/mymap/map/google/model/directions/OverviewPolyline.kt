/*
 * Gson wrapper for a route's overview points string, which is null when the key is absent.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class OverviewPolyline(
    @SerializedName("points")
    val points: String?
)
