package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * One purchased product inside an order; the list may be absent, but every field of an entry is
 * declared non-null.
 */
data class ApiGetTransactionResponseStreamOrderProductPurchasesInner (
    /* Name of the product. */
    @SerializedName("name")
    val name: kotlin.String,
    /* ID of the product. */
    @SerializedName("productId")
    val productId: kotlin.String,
    /* Code of the product. */
    @SerializedName("code")
    val code: kotlin.String,
    /* Expiration date of the product. */
    @SerializedName("expirationDate")
    val expirationDate: java.time.OffsetDateTime
)
