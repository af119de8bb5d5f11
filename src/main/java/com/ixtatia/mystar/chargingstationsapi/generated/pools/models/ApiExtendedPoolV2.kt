package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The pools found by a search with persisted filters.
 */
data class ApiExtendedPoolV2(
    @SerializedName("pools")
    val pools: kotlin.collections.List<ApiPoolV2> = arrayListOf()
)
