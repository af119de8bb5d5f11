/*
 * The B2B request's data: its attributes under a type defaulting to transaction.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionRequestDataB2B(
    val attributes: TransactionRequestAttributesB2B,
    val type: String = "transaction"
)
