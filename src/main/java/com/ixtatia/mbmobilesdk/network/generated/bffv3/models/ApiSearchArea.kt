/*
 * Gson model of a rectangular area given by two required corners, top-left and bottom-right.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchArea(
    @SerializedName("topLeft")
    val topLeft: ApiGeoCoordinates,
    @SerializedName("bottomRight")
    val bottomRight: ApiGeoCoordinates,
    )
