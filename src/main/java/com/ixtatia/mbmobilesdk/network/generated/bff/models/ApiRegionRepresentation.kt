package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Sales region of an outlet.
 */
data class ApiRegionRepresentation(
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("subRegion")
    val subRegion: String? = null
)
