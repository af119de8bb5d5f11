/*
 * Holds one transaction as Gson reads it from JSON, and names each property for Gson with
 * @SerializedName. The id, state, metadata and principal are declared non-null, while the payment,
 * order and problem parts may be absent and are then null. The nested State enum turns the
 * prefixed wire strings into short constants.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Parameters containing data about a transaction.
 * @param id ID of the transaction.
 * @param state State of the transaction.
 */
data class ApiGetTransactionResponseStream (
    /* ID of the transaction. */
    @SerializedName("id")
    val id: kotlin.String,
    /* State of the transaction. */
    @SerializedName("state")
    val state: ApiGetTransactionResponseStream.State,
    @SerializedName("metadata")
    val metadata: ApiTransactionListResponseMetadata,
    @SerializedName("principal")
    val principal: ApiTransactionListResponsePrincipal,
    @SerializedName("payment")
    val payment: ApiGetTransactionResponseStreamPayment? = null,
    @SerializedName("order")
    val order: ApiGetTransactionResponseStreamOrder? = null,
    @SerializedName("problem")
    val problem: ApiGetTransactionResponseStreamProblem? = null
) {

    /**
    * State of a transaction.
    * Values: CREATED,STARTED,VERIFICATION_PENDING,AUTHORIZED,REFUSED,SUCCESSFUL,PROBLEM,CREATED_AND_NOT_STARTED,STATE_UNKNOWN
    */
    @Suppress("EnumEntryName", "UNUSED_PARAMETER")
    enum class State(val value: kotlin.String) {

        /**
         * Gson reads "TRANSACTION_CREATED" as CREATED through this annotation. The value argument
         * holds the same string for code that needs the wire form, so the two strings must be kept
         * equal.
         */
        @SerializedName(value = "TRANSACTION_CREATED")
        CREATED("TRANSACTION_CREATED"),

        @SerializedName(value = "TRANSACTION_STARTED")
        STARTED("TRANSACTION_STARTED"),

        @SerializedName(value = "TRANSACTION_VERIFICATION_PENDING")
        VERIFICATION_PENDING("TRANSACTION_VERIFICATION_PENDING"),

        @SerializedName(value = "TRANSACTION_AUTHORIZED")
        AUTHORIZED("TRANSACTION_AUTHORIZED"),

        @SerializedName(value = "TRANSACTION_REFUSED")
        REFUSED("TRANSACTION_REFUSED"),

        @SerializedName(value = "TRANSACTION_SUCCESSFUL")
        SUCCESSFUL("TRANSACTION_SUCCESSFUL"),

        @SerializedName(value = "TRANSACTION_PROBLEM")
        PROBLEM("TRANSACTION_PROBLEM"),

        /**
         * Gson matches the whole string, so this is a separate state from CREATED.
         */
        @SerializedName(value = "TRANSACTION_CREATED_AND_NOT_STARTED")
        CREATED_AND_NOT_STARTED("TRANSACTION_CREATED_AND_NOT_STARTED"),

        /**
         * This constant matches only this literal string. Gson's enum reading gives null, not
         * STATE_UNKNOWN, for any other unknown string.
         */
        @SerializedName(value = "TRANSACTION_STATE_UNKNOWN")
        STATE_UNKNOWN("TRANSACTION_STATE_UNKNOWN");
    }

}
