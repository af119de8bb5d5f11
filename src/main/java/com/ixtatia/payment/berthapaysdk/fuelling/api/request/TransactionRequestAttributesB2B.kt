/*
 * Holds B2B transaction request fields; flow takes "pre-commit" when no value is given.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionRequestAttributesB2B(
    val flow: String = "pre-commit",
    val pumpId: String,
    val odometerReading: Int,
    val vin: String?
)
