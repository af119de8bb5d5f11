package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/**
 * The receipt of a finished fueling: the transaction, the station, the pump's title, what was paid and with which
 * asset; the mileage and company name as the user gave them.
 */
data class FuelingSummary(
    val transactionId: String,
    val station: Station,
    val pumpTitle: String,
    val details: PaymentDetails,
    val paymentAsset: PaymentAsset,
    val mileage: Int? = null,
    val companyName: String? = null,
)
