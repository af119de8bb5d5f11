package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

/**
 * Transaction entity
 *
 * @param transactionId Transaction identifier
 * @param status Transaction status
 * @param redirectUrl Redirect url
 * @param threeDS2FingerprintToken Fingerprint for 3DS2
 * @param threeDS2ChallengeToken Challenge for 3DS2
 */
data class Transaction(
    @SerializedName(value = "transactionId", alternate = ["id"])
    val transactionId: String?,
    val status: TransactionStatus,
    val redirectUrl: String?,
    val threeDS2FingerprintToken: String?,
    var threeDS2ChallengeToken: String?
) {

    /**
     * Gson fills transactionId from "transactionId" or "id"; id is never null and gives an empty
     * string when transactionId is null.
     */
    val id: String
        get() = transactionId.orEmpty()
}
