package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The circle an outlet search looks in.
 */
data class ApiSearchOutletRequestSearchArea(
    @SerializedName("center")
    val center: ApiSearchOutletRequestSearchAreaCenter,
    @SerializedName("radius")
    val radius: ApiSearchOutletRequestSearchAreaRadius
)
