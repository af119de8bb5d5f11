package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The highlights of a vehicle.
 */
data class ApiHighlightsResponse (

    @SerializedName("highlights")
    val highlights: List<ApiHighlight>? = null

)
