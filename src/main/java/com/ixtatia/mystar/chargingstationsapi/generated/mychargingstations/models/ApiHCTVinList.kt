package com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.models

import com.google.gson.annotations.SerializedName

/**
 * The vehicles of one home charging location.
 */
data class ApiHCTVinList(
    @SerializedName("locationId")
    val locationId: kotlin.String? = null,

    @SerializedName("vins")
    val vins: kotlin.collections.List<kotlin.String>? = null
)
