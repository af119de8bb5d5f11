/*
 * Gson body for creating a pool rating. rating is a BigDecimal, contentProvider uses the
 * user-feedback ApiProviderName, and vin is the only optional field.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ApiCreateRatingRequest(
    @SerializedName("caiUserId")
    val caiUserId: kotlin.String,

    @SerializedName("poolId")
    val poolId: kotlin.String,

    @SerializedName("rating")
    val rating: BigDecimal,

    @SerializedName("contentProvider")
    val contentProvider: ApiProviderName,

    @SerializedName("vin")
    val vin: kotlin.String? = null
)
