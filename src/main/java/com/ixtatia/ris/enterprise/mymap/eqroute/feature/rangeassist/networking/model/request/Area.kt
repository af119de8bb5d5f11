/*
 * Gson request model giving an optional country code and a list of points for one area.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("points")
    var points: List<PointsItem>? = null
)
