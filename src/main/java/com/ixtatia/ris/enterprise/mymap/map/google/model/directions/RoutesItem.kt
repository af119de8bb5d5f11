/*
 * Gson model of one route: its legs and a nullable overview polyline wrapper.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.model.directions

import com.google.gson.annotations.SerializedName

data class RoutesItem(
    @SerializedName("legs")
    val legs: List<LegsItem>,
    @SerializedName("overview_polyline")
    val overviewPolyline: OverviewPolyline?
)
