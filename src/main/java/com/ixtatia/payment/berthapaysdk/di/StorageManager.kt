package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetType

/**
 * What the SDK keeps between runs in the host's encrypted store: the user's preferred payment asset and the running
 * fueling session (time stamp, session token, flow type, last restorable action).
 */
interface StorageManager {
    fun getStoredPaymentAssetId(): String?
    fun getStoredPaymentAssetType(): PaymentAssetType?
    fun storePaymentAsset(paymentAsset: PaymentAsset)
    fun deleteStoredPaymentAsset()

    fun getFuelingTimestamp(): Long?
    fun getFuelingSessionToken(): String?
    fun getFuelingFlowType(): String?
    fun getFuelingAction(): String?
    fun storeFuelingTimestamp(timestamp: Long)
    fun storeFuelingSessionToken(token: String)
    fun storeFuelingFlowType(flowType: String)
    fun storeFuelingAction(action: String)
    fun clearFuelingData()
}
