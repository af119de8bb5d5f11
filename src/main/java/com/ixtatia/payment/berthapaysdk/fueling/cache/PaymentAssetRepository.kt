/*
 * Suspending store that saves a PaymentAsset and later fetches it back.
 */
package com.ixtatia.payment.berthapaysdk.fueling.cache

import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset

interface PaymentAssetRepository {
    suspend fun save(paymentAsset: PaymentAsset)

    suspend fun fetch(): PaymentAsset
}
