/*
 * Gson model of one leg: duration, distance, address texts and steps. Gson ignores Kotlin non-null
 * types, so an absent key still leaves a field null.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class LegsItem(
    @SerializedName("duration")
    val duration: Duration,
    @SerializedName("distance")
    val distance: Distance,
    @SerializedName("start_address")
    val startAddress: String,
    @SerializedName("end_address")
    val endAddress: String,
    @SerializedName("steps")
    val steps: List<StepsItem>
)
