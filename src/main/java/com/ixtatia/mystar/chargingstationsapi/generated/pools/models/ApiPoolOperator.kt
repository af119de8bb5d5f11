package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The operator of the pool.
 */
data class ApiPoolOperator(
    @SerializedName("name")
    val name: kotlin.String? = null
)
