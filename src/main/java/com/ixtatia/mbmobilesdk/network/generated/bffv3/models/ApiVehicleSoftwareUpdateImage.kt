/*
 * Describes an image by optional caption and source strings, each null when not supplied.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleSoftwareUpdateImage (

    @SerializedName("caption")
    val caption: kotlin.String? = null,

    @SerializedName("source")
    val source: kotlin.String? = null

)
