/*
 * Holds the payment part of a transaction as Gson reads it. Its id, state and challenge are all
 * optional and are null when the JSON leaves them out. The nested State enum maps each "PAYMENT_"
 * wire string to a constant through @SerializedName, and keeps the same string in value.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Payment Transaction Context.
 * @param id ID of the payment.
 * @param state State of the payment.
 */
data class ApiGetTransactionResponseStreamPayment (
    /* ID of the payment. */
    @SerializedName("id")
    val id: kotlin.String? = null,
    /* State of the payment. */
    @SerializedName("state")
    val state: ApiGetTransactionResponseStreamPayment.State? = null,
    @SerializedName("challenge")
    val challenge: ApiGetTransactionResponseStreamPaymentChallenge? = null
) {

    /**
    * State of a payment.
    * Values: INITIALIZED,AUTHORIZED,PREAUTH_STARTED,VERIFICATION_PENDING,REFUSED,CAPTURE_PENDING,CAPTURED,PROBLEM,CANCEL_PENDING,CANCELLED
    */
    @Suppress("EnumEntryName", "UNUSED_PARAMETER")
    enum class State(val value: kotlin.String) {

        /**
         * Any state string with no matching annotation here is read as a null state.
         */
        @SerializedName(value = "PAYMENT_INITIALIZED")
        INITIALIZED("PAYMENT_INITIALIZED"),

        @SerializedName(value = "PAYMENT_AUTHORIZED")
        AUTHORIZED("PAYMENT_AUTHORIZED"),

        @SerializedName(value = "PAYMENT_PREAUTH_STARTED")
        PREAUTH_STARTED("PAYMENT_PREAUTH_STARTED"),

        @SerializedName(value = "PAYMENT_VERIFICATION_PENDING")
        VERIFICATION_PENDING("PAYMENT_VERIFICATION_PENDING"),

        @SerializedName(value = "PAYMENT_REFUSED")
        REFUSED("PAYMENT_REFUSED"),

        @SerializedName(value = "PAYMENT_CAPTURE_PENDING")
        CAPTURE_PENDING("PAYMENT_CAPTURE_PENDING"),

        @SerializedName(value = "PAYMENT_CAPTURED")
        CAPTURED("PAYMENT_CAPTURED"),

        /**
         * This payment state differs from the transaction-level TRANSACTION_PROBLEM string, though
         * both constants are named PROBLEM.
         */
        @SerializedName(value = "PAYMENT_PROBLEM")
        PROBLEM("PAYMENT_PROBLEM"),

        @SerializedName(value = "PAYMENT_CANCEL_PENDING")
        CANCEL_PENDING("PAYMENT_CANCEL_PENDING"),

        @SerializedName(value = "PAYMENT_CANCELLED")
        CANCELLED("PAYMENT_CANCELLED");
    }

}
