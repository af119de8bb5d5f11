package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Radius of an outlet search with its unit.
 */
data class ApiSearchOutletRequestSearchAreaRadius(
    @SerializedName("value")
    val value: String,
    @SerializedName("unit")
    val unit: String
)
