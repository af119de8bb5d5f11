package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.di.StorageManager
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/**
 * Marks the user's preferred asset among [paymentAssets]: the one stored as preferred, else the one the payment
 * service marks ([fetcherPreferredId]), else the first. The one marked is stored as the preferred asset.
 */
internal fun selectPreferredPaymentAsset(
    storageManager: StorageManager,
    fetcherPreferredId: String?,
    paymentAssets: List<PaymentAsset>,
): List<PaymentAsset> {
    val preferred = paymentAssets.firstOrNull { it.id == storageManager.getStoredPaymentAssetId() }
        ?: paymentAssets.firstOrNull { it.id == fetcherPreferredId }
        ?: paymentAssets.first()
    storageManager.storePaymentAsset(preferred)
    return paymentAssets.map { asset ->
        val isPreferred = asset.id == preferred.id
        when (asset) {
            is PaymentAsset.CreditCard -> asset.copy(isPreferredAsset = isPreferred)
            is PaymentAsset.Sepa -> asset.copy(isPreferredAsset = isPreferred)
            is PaymentAsset.CorpFleet -> asset.copy(isPreferredAsset = isPreferred)
        }
    }
}
