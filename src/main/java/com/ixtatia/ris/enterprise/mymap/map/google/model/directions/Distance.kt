/*
 * Gson model that pairs a distance's display text with its integer value.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class Distance(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Int
)
