/*
 * Groups a point-of-interest id and its coordinates with a payment asset. stationDataAvailable is
 * false unless set.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

data class FuelingTokenParams(
    val poiId: String,
    val poiLat: Double,
    val poiLng: Double,
    val paymentAsset: PaymentAsset,
    val stationDataAvailable: Boolean = false
)
