package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The selection filters of a pool search.
 */
data class ApiFilter(
    @SerializedName("selectionFilters")
    val selectionFilters: kotlin.collections.List<ApiSelectionFilter> = arrayListOf()
)
