/*
 * Immutable transaction id, action flag and TransactionStatus, all required and non-null, mapped
 * to JSON through Moshi.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InitiateTransactionResponse(
    public val transactionId: String,
    public val paymentActionRequired: Boolean,
    public val status: TransactionStatus
)
