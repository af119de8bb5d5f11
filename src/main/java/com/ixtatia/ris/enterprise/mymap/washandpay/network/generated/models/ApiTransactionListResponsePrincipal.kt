package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The user a transaction belongs to.
 * @param id ID of the user.
 * @param type Type of the user's identity.
 */
data class ApiTransactionListResponsePrincipal (
    /* ID of the user. */
    @SerializedName("id")
    val id: kotlin.String? = null,
    /* Type of the user's identity. */
    @SerializedName("type")
    val type: kotlin.String? = null
)
