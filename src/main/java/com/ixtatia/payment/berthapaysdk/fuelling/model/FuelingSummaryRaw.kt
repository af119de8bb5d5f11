package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonClass
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetRaw

/**
 * The API object that [FuelingSummaryRawJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class FuelingSummaryRaw(
    val transactionId: String,
    val station: StationRaw,
    val pumpTitle: String,
    val details: PaymentDetailsRaw,
    val paymentAsset: PaymentAssetRaw,
    val mileage: Int? = null,
    val companyName: String? = null
)
