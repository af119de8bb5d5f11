package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The challenge (such as 3-D Secure) the payment waits for.
 * @param type Type of the challenge.
 * @param url Where the user answers the challenge.
 */
data class ApiGetTransactionResponseStreamPaymentChallenge (
    /* Type of the challenge. */
    @SerializedName("type")
    val type: kotlin.String? = null,
    /* Where the user answers the challenge. */
    @SerializedName("url")
    val url: kotlin.String? = null
)
