/*
 * Gson root of a directions response: the routes list and each route in it may be null.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class Directions(
    @SerializedName("routes")
    val routes: List<RoutesItem?>?,
    @SerializedName("status")
    val status: String
)
