package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * A user's rating of a charging pool.
 */
data class ApiRating(
    @SerializedName("ratingId")
    val ratingId: kotlin.String,

    @SerializedName("rating")
    val rating: BigDecimal,

    @SerializedName("ratedAt")
    val ratedAt: OffsetDateTime
)
