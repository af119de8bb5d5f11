package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The provider of a pool's data, and of single attributes where another one gave them.
 */
data class ApiPoolWithStationsV2DataOrigin(
    @SerializedName("defaultOrigin")
    val defaultOrigin: kotlin.String? = null,

    @SerializedName("overrides")
    val overrides: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
)
