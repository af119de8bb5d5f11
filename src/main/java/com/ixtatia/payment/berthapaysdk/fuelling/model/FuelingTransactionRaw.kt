/*
 * Carries the two transaction ids read from JSON, and either one may be null.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelingTransactionRaw(
    val pumpnGoTransactionId: String?,
    val paymentTransactionId: String?)
