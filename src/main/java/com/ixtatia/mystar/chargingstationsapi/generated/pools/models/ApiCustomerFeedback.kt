package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The users' rating of the pool.
 */
data class ApiCustomerFeedback(
    @SerializedName("rating")
    val rating: kotlin.Double? = null,

    @SerializedName("numberOfComments")
    val numberOfComments: kotlin.Int? = null
)
