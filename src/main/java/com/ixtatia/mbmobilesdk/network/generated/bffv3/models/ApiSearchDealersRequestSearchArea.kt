/*
 * Gson model of a search rectangle with two optional corners. Both corners use
 * ApiSearchDealersRequestSearchAreaTopLeft, so bottom-right has the same shape as top-left.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchDealersRequestSearchArea(
    @SerializedName("topLeft")
    val topLeft: ApiSearchDealersRequestSearchAreaTopLeft? = null,
    @SerializedName("bottomRight")
    val bottomRight: ApiSearchDealersRequestSearchAreaTopLeft? = null
    )
