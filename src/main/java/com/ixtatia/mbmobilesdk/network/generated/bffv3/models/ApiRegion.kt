/*
 * Gson model holding an optional region and sub-region, each a nullable string that defaults to
 * null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiRegion(
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("subRegion")
    val subRegion: String? = null
    )
