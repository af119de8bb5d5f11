/*
 * Data class pairing an id and a type string with a TransactionAttributes value, the shape that
 * TransactionsDataJsonAdapter reads and writes.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsData(
    val id: String,
    val type: String,
    val attributes: TransactionAttributes
)
