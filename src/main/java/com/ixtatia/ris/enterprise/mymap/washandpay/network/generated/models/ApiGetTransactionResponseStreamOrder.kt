package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param id ID of the order.
 * @param state State of the order.
 * @param poiId ID of the Point of Interest (POI)
 * @param productOfferingId ID of the product offering
 */
data class ApiGetTransactionResponseStreamOrder (
    /* ID of the order. */
    @SerializedName("id")
    val id: kotlin.String? = null,
    /* State of the order. */
    @SerializedName("state")
    val state: ApiGetTransactionResponseStreamOrder.State? = null,
    /* ID of the Point of Interest (POI) */
    @SerializedName("poiId")
    val poiId: kotlin.String? = null,
    /* ID of the product offering */
    @SerializedName("productOfferingId")
    val productOfferingId: kotlin.String? = null,
    @SerializedName("productPurchases")
    val productPurchases: kotlin.collections.List<ApiGetTransactionResponseStreamOrderProductPurchasesInner>? = null
) {

    /**
    * State of an order.
    * Values: WAITING_CREATION,CREATED,ACQUIRE_PENDING,ACQUIRED,CODES_PUBLISHED,INVOICE_TRIGGERED,PROBLEM
    */
    @Suppress("EnumEntryName", "UNUSED_PARAMETER")
    enum class State(val value: kotlin.String) {

        /**
         * Wire names carry an ORDER_ prefix that the constant drops; keep value equal to
         * SerializedName so reading and writing use the same string.
         */
        @SerializedName(value = "ORDER_WAITING_CREATION")
        WAITING_CREATION("ORDER_WAITING_CREATION"),

        @SerializedName(value = "ORDER_CREATED")
        CREATED("ORDER_CREATED"),

        @SerializedName(value = "ORDER_ACQUIRE_PENDING")
        ACQUIRE_PENDING("ORDER_ACQUIRE_PENDING"),

        @SerializedName(value = "ORDER_ACQUIRED")
        ACQUIRED("ORDER_ACQUIRED"),

        @SerializedName(value = "ORDER_CODES_PUBLISHED")
        CODES_PUBLISHED("ORDER_CODES_PUBLISHED"),

        @SerializedName(value = "ORDER_INVOICE_TRIGGERED")
        INVOICE_TRIGGERED("ORDER_INVOICE_TRIGGERED"),

        /**
         * This PROBLEM is separate from the transaction and payment PROBLEM constants, since each
         * enum maps its own prefixed string. Gson reads an unlisted string as null, which the
         * nullable state accepts.
         */
        @SerializedName(value = "ORDER_PROBLEM")
        PROBLEM("ORDER_PROBLEM");
    }

}
