/*
 * Holds a speed alert violation's latitude, longitude and heading as nullable Floats read from
 * JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSpeedalertViolationCoordinates (

    @SerializedName("latitude")
    val latitude: Float? = null,

    @SerializedName("longitude")
    val longitude: Float? = null,

    @SerializedName("heading")
    val heading: Float? = null

)
