/*
 * JSON form of a transaction discount, with its amount as a nested MoneyRaw; Moshi generates the
 * adapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.fuelling.raw.MoneyRaw
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDiscountRaw(
    val id: String,
    val campaignTitle: String,
    val discountAmount: MoneyRaw
)
