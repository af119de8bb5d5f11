/*
 * Gson model of a corner point whose latitude and longitude are nullable strings, not numbers.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchDealersRequestSearchAreaTopLeft(
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null
    )
