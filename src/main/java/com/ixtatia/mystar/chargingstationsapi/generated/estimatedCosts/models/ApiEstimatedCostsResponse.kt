package com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models

import com.google.gson.annotations.SerializedName

/**
 * The estimated costs per charging mode; a mode the EVSE lacks is left out.
 */
data class ApiEstimatedCostsResponse(
    @SerializedName("ac1")
    val ac1: ApiEstimatedCostSummary? = null,

    @SerializedName("ac3")
    val ac3: ApiEstimatedCostSummary? = null,

    @SerializedName("dc")
    val dc: ApiEstimatedCostSummary? = null
)
