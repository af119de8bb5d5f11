package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Why a transaction failed.
 * @param type Type of the problem.
 * @param title Short description of the problem.
 * @param detail Explanation of this occurrence of the problem.
 */
data class ApiGetTransactionResponseStreamProblem (
    /* Type of the problem. */
    @SerializedName("type")
    val type: kotlin.String? = null,
    /* Short description of the problem. */
    @SerializedName("title")
    val title: kotlin.String? = null,
    /* Explanation of this occurrence of the problem. */
    @SerializedName("detail")
    val detail: kotlin.String? = null
)
