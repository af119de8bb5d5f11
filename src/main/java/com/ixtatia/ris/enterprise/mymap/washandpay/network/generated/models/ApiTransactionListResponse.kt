/*
 * Gson model for one entry in a transaction list: an id, a State, and nested metadata and
 * principal objects. Gson picks the State constant by matching the JSON string against each
 * @SerializedName, not against the constant name, so "TRANSACTION_CREATED" becomes CREATED.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTransactionListResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("state")
    val state: State,
    @SerializedName("metadata")
    val metadata: ApiTransactionListResponseMetadata,
    @SerializedName("principal")
    val principal: ApiTransactionListResponsePrincipal
) {
    /**
     * Each value repeats its serialized name, so callers can get the wire string back without
     * Gson. A string that matches no constant makes Gson set state to null, even though the type
     * is non-null.
     */
    @Suppress("unused")
    enum class State(val value: String) {
        @SerializedName("TRANSACTION_CREATED")
        CREATED("TRANSACTION_CREATED"),

        @SerializedName("TRANSACTION_STARTED")
        STARTED("TRANSACTION_STARTED"),

        @SerializedName("TRANSACTION_VERIFICATION_PENDING")
        VERIFICATION_PENDING("TRANSACTION_VERIFICATION_PENDING"),

        @SerializedName("TRANSACTION_AUTHORIZED")
        AUTHORIZED("TRANSACTION_AUTHORIZED"),

        @SerializedName("TRANSACTION_REFUSED")
        REFUSED("TRANSACTION_REFUSED"),

        @SerializedName("TRANSACTION_SUCCESSFUL")
        SUCCESSFUL("TRANSACTION_SUCCESSFUL"),

        @SerializedName("TRANSACTION_PROBLEM")
        PROBLEM("TRANSACTION_PROBLEM"),

        @SerializedName("TRANSACTION_CREATED_AND_NOT_STARTED")
        CREATED_AND_NOT_STARTED("TRANSACTION_CREATED_AND_NOT_STARTED"),

        @SerializedName("TRANSACTION_STATE_UNKNOWN")
        STATE_UNKNOWN("TRANSACTION_STATE_UNKNOWN");
    }
}
