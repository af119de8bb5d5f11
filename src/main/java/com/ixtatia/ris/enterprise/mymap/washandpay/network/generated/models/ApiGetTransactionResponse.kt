/*
 * Models the JSON body for one transaction, which Gson reads and writes by binding each property
 * to the JSON key named in its SerializedName annotation. The nested State enum turns the
 * transaction's state string into a constant. Id, state, metadata and principal are declared
 * non-null, while payment, order and problem are optional sub-objects.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the annotations rather than the property names, so renaming a property
 * leaves the wire format unchanged. The null defaults apply only when the object is built in
 * Kotlin code.
 */
data class ApiGetTransactionResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("state")
    val state: State,

    @SerializedName("metadata")
    val metadata: ApiTransactionListResponseMetadata,

    @SerializedName("principal")
    val principal: ApiTransactionListResponsePrincipal,

    @SerializedName("payment")
    val payment: ApiGetTransactionResponsePayment? = null,

    @SerializedName("order")
    val order: ApiGetTransactionResponseStreamOrder? = null,

    @SerializedName("problem")
    val problem: ApiGetTransactionResponseStreamProblem? = null

) {

    /**
     * Values: TRANSACTION_CREATED,TRANSACTION_STARTED,TRANSACTION_VERIFICATION_PENDING,TRANSACTION_AUTHORIZED,TRANSACTION_REFUSED,TRANSACTION_SUCCESSFUL,TRANSACTION_PROBLEM,TRANSACTION_CREATED_AND_NOT_STARTED,TRANSACTION_STATE_UNKNOWN
     */
    enum class State(val value: String) {
        /**
         * Constant names drop the TRANSACTION_ prefix, but the annotation and value both keep the
         * full wire string. Gson reads and writes the annotation text, and value exposes the same
         * text to code, so the two strings must stay equal.
         */
        @SerializedName("TRANSACTION_CREATED") CREATED("TRANSACTION_CREATED"),
        @SerializedName("TRANSACTION_STARTED") STARTED("TRANSACTION_STARTED"),
        @SerializedName("TRANSACTION_VERIFICATION_PENDING") VERIFICATION_PENDING("TRANSACTION_VERIFICATION_PENDING"),
        @SerializedName("TRANSACTION_AUTHORIZED") AUTHORIZED("TRANSACTION_AUTHORIZED"),
        @SerializedName("TRANSACTION_REFUSED") REFUSED("TRANSACTION_REFUSED"),
        @SerializedName("TRANSACTION_SUCCESSFUL") SUCCESSFUL("TRANSACTION_SUCCESSFUL"),
        @SerializedName("TRANSACTION_PROBLEM") PROBLEM("TRANSACTION_PROBLEM"),
        @SerializedName("TRANSACTION_CREATED_AND_NOT_STARTED") CREATED_AND_NOT_STARTED("TRANSACTION_CREATED_AND_NOT_STARTED"),
        @SerializedName("TRANSACTION_STATE_UNKNOWN") STATE_UNKNOWN("TRANSACTION_STATE_UNKNOWN");
    }
}
