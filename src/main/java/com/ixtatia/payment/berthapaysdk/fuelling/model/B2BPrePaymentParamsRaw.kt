/*
 * JSON form of the B2B pre-payment attributes, read and written by
 * B2BPrePaymentParamsRawJsonAdapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class B2BPrePaymentParamsRaw(
    val poiId: String,
    val lat: Double,
    val lng: Double,
    val odometerReading: Int
)
