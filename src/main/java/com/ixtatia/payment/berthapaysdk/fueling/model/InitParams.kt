package com.ixtatia.payment.berthapaysdk.fueling.model

import com.ixtatia.payment.berthapaysdk.fueling.UserAccessToken
import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset

import java.util.UUID

/**
 * Callers must pass the user's own userAccessToken.
 */
data class InitParams(
    val poiId: UUID,
    val poiLat: Double,
    val poiLng: Double,
    val paymentAsset: PaymentAsset,
    val userAccessToken: UserAccessToken,
)
