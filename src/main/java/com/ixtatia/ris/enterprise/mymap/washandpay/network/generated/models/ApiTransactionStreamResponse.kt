/*
 * Gson model for one event on a transaction stream: an optional Event type and an optional
 * transaction payload, each null when the JSON omits it. The events cover six of the list model's
 * states, each with a TRANSACTION_ prefix, plus PING and GET. There are no events for created,
 * created-not-started or unknown.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTransactionStreamResponse(
    @SerializedName("event")
    val event: Event? = null,
    @SerializedName("data")
    val data: ApiGetTransactionResponseStream? = null
) {
    /**
     * As in the list model, value keeps the wire string, and a name that matches no constant
     * decodes to null.
     */
    @Suppress("unused")
    enum class Event(val value: String) {
        @SerializedName("PING")
        PING("PING"),

        @SerializedName("GET")
        GET("GET"),

        @SerializedName("TRANSACTION_STARTED")
        TRANSACTION_STARTED("TRANSACTION_STARTED"),

        @SerializedName("TRANSACTION_VERIFICATION_PENDING")
        TRANSACTION_VERIFICATION_PENDING("TRANSACTION_VERIFICATION_PENDING"),

        @SerializedName("TRANSACTION_AUTHORIZED")
        TRANSACTION_AUTHORIZED("TRANSACTION_AUTHORIZED"),

        @SerializedName("TRANSACTION_REFUSED")
        TRANSACTION_REFUSED("TRANSACTION_REFUSED"),

        @SerializedName("TRANSACTION_SUCCESSFUL")
        TRANSACTION_SUCCESSFUL("TRANSACTION_SUCCESSFUL"),

        @SerializedName("TRANSACTION_PROBLEM")
        TRANSACTION_PROBLEM("TRANSACTION_PROBLEM");
    }
}
