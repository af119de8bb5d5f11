/*
 * Carries a transaction's rating and optional feedback strings, serialised through a
 * Moshi-generated adapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFeedback(val transactionId: String,
						val rating: Int,
						val feedback: List<String>? = null,
)
