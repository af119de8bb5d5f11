/*
 * Gson-mapped step of a directions route, with required duration and distance and nullable HTML
 * instruction text and maneuver.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class StepsItem(
    @SerializedName("duration")
    val duration: Duration,
    @SerializedName("distance")
    val distance: Distance,
    @SerializedName("html_instructions")
    val htmlInstructions: String?,
    @SerializedName("maneuver")
    val maneuver: String?
)
