/*
 * Holds one update image as two optional Gson-bound strings, caption and source.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleSoftwareUpdateItemImagesInner(

    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("source")
    val source: String? = null
)
