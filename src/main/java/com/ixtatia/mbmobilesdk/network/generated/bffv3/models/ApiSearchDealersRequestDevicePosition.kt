/*
 * Gson model of a latitude and longitude pair, each held as a nullable double.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchDealersRequestDevicePosition(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
    )
