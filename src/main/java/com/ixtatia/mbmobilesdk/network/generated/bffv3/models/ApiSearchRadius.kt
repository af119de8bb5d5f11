/*
 * Holds a search radius with a required integer value and a unit restricted to the
 * ApiSearchRadiusUnit entries.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchRadius (

    @SerializedName("value")
    val value: kotlin.Int,

    @SerializedName("unit")
    val unit: ApiSearchRadiusUnit

)
