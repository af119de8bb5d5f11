package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleImage(
    /* Key of the image as requested */
    @SerializedName("imageKey") val imageKey: String? = null,
    /* Link to download the image */
    @SerializedName("url") val url: String? = null,
    /* Entity tag of the image */
    @SerializedName("eTag") val eTag: String? = null,
    @SerializedName("error") val error: String? = null
)
