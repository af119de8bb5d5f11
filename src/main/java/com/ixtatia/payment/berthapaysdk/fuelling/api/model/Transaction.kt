package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The API object that [TransactionJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class Transaction(
    val dateTime: ZonedDateTime? = null,
    val fuelType: String? = null,
    val pumpNumber: Int? = null,
    val unitPrice: Double? = null,
    val totalPrice: Double? = null,
    val quantity: Double? = null,
    val poiAddress: String? = null,
    val poiBrand: String? = null,
    val status: String? = null,
    val isoCurrency: String? = null,
    val denominator: Int? = null
)
