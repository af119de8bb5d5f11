/*
 * Holds a dealer-search radius whose integer value and string unit may each be absent, defaulting
 * to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchDealersRequestSearchRadius (

    @SerializedName("value")
    val value: kotlin.Int? = null,

    @SerializedName("unit")
    val unit: kotlin.String? = null

)
