/*
 * Pairs a session ID with encrypted card data under fixed Gson JSON keys.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

internal data class TokenizeRequest(
    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("encryptedData")
    val encryptedCreditCardData: String
)
