package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A tax that applies at a pool.
 */
data class ApiTaxType(
    @SerializedName("type")
    val type: kotlin.String? = null,
    @SerializedName("percentage")
    val percentage: kotlin.Float? = null
)
