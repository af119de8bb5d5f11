package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The filters a pool search applies.
 */
data class ApiFilterToggle(
    @SerializedName("filters")
    val filters: kotlin.collections.List<ApiSelectionFilter> = arrayListOf()
)
