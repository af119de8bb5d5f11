/*
 * One route from a JSON response: its route points in list order and an Index, both null if
 * absent.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class RoutesItem(
        @SerializedName("routePoints")
        var routePoints: List<RoutePointsItem>? = null,
        @SerializedName("index")
        var index: Index? = null)
