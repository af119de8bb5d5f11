/*
 * Holds the JSON body of a bounding-box search; the four corner coordinates are required, and the
 * result size, filter, sort order and filter toggle are optional, with Gson mapping each field to
 * its key.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The box is given by bottom-left and top-right latitude/longitude corners, and nothing here
 * checks their order.
 */
data class ApiBoundingBoxRequestV5 (

    @SerializedName("latBottomLeft")
    val latBottomLeft: kotlin.Double,

    @SerializedName("lonBottomLeft")
    val lonBottomLeft: kotlin.Double,

    @SerializedName("latTopRight")
    val latTopRight: kotlin.Double,

    @SerializedName("lonTopRight")
    val lonTopRight: kotlin.Double,

    @SerializedName("resultSize")
    val resultSize: kotlin.Int? = null,

    @SerializedName("filter")
    val filter: ApiFilter? = null,

    @SerializedName("sortOrder")
    val sortOrder: kotlin.String? = "",

    @SerializedName("filterToggle")
    val filterToggle: ApiFilterToggle? = null

) {

}
