package com.ixtatia.payment.berthapaysdk.fuelling.model

/**
 * B2B Pre-Payment activation attributes.
 */
data class B2BPrePaymentParams(
    val poiId: String,
    val lat: Double,
    val lng: Double,
    val odometerReading: Int
)
