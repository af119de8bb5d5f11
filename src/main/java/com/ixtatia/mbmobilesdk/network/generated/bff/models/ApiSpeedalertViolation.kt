/*
 * Maps one speed alert violation from JSON. Time, threshold and end time stay plain Int values
 * with no unit or date conversion.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSpeedalertViolation (

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("time")
    val time: Int? = null,

    @SerializedName("speedalertTreshold")
    val speedalertTreshold: Int? = null,

    @SerializedName("speedalertEndtime")
    val speedalertEndtime: Int? = null,

    @SerializedName("coordinates")
    val coordinates: ApiSpeedalertViolationCoordinates? = null

)
