/*
 * Models the payment part of a transaction response, binding each property to its JSON key for
 * Gson and turning the payment state string into a constant of the nested State enum. Only
 * initToken is declared non-null; every other field is optional, including the challenge
 * sub-object.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Every property except initToken defaults to null, so Kotlin code can build an instance from the
 * init token alone and add other fields only as needed.
 */
data class ApiGetTransactionResponsePayment(

    @SerializedName("initToken")
    val initToken: String,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("state")
    val state: State? = null,

    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("returnUrl")
    val returnUrl: String? = null,

    @SerializedName("deviceInformation")
    val deviceInformation: String? = null,

    @SerializedName("challenge")
    val challenge: ApiGetTransactionResponseStreamPaymentChallenge? = null

) {

    /**
     * Values: PAYMENT_INITIALIZED,PAYMENT_AUTHORIZED,PAYMENT_PREAUTH_STARTED,PAYMENT_VERIFICATION_PENDING,PAYMENT_REFUSED,PAYMENT_CAPTURE_PENDING,PAYMENT_CAPTURED,PAYMENT_PROBLEM,PAYMENT_CANCEL_PENDING,PAYMENT_CANCELLED
     */
    enum class State(val value: String) {
        /**
         * As with the transaction state, constant names drop the PAYMENT_ prefix while the
         * annotation and value hold the full wire string. Keeping those two strings identical
         * makes value match the text that Gson writes and reads.
         */
        @SerializedName("PAYMENT_INITIALIZED") INITIALIZED("PAYMENT_INITIALIZED"),
        @SerializedName("PAYMENT_AUTHORIZED") AUTHORIZED("PAYMENT_AUTHORIZED"),
        @SerializedName("PAYMENT_PREAUTH_STARTED") PREAUTH_STARTED("PAYMENT_PREAUTH_STARTED"),
        @SerializedName("PAYMENT_VERIFICATION_PENDING") VERIFICATION_PENDING("PAYMENT_VERIFICATION_PENDING"),
        @SerializedName("PAYMENT_REFUSED") REFUSED("PAYMENT_REFUSED"),
        @SerializedName("PAYMENT_CAPTURE_PENDING") CAPTURE_PENDING("PAYMENT_CAPTURE_PENDING"),
        @SerializedName("PAYMENT_CAPTURED") CAPTURED("PAYMENT_CAPTURED"),
        @SerializedName("PAYMENT_PROBLEM") PROBLEM("PAYMENT_PROBLEM"),
        @SerializedName("PAYMENT_CANCEL_PENDING") CANCEL_PENDING("PAYMENT_CANCEL_PENDING"),
        @SerializedName("PAYMENT_CANCELLED") CANCELLED("PAYMENT_CANCELLED");
    }
}
