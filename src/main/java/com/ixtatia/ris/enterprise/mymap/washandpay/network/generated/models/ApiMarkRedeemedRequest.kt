package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Marks a bought wash product as used.
 */
data class ApiMarkRedeemedRequest (

    @SerializedName("redeemed")
    val redeemed: kotlin.Boolean

)
