/*
 * Gson body for deleting a rating. It names the rating by ratingId together with its pool and
 * provider, carries no rating value, and leaves vin optional.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models

import com.google.gson.annotations.SerializedName

data class ApiDeleteRatingRequest(
    @SerializedName("caiUserId")
    val caiUserId: kotlin.String,

    @SerializedName("ratingId")
    val ratingId: kotlin.String,

    @SerializedName("poolId")
    val poolId: kotlin.String,

    @SerializedName("contentProvider")
    val contentProvider: ApiProviderName,

    @SerializedName("vin")
    val vin: kotlin.String? = null
)
