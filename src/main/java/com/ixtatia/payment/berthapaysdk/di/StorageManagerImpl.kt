/*
 * Keeps the preferred payment asset and the state of a running fueling as string entries in the
 * host's encrypted repository, all under the one prefix "fuelnpay". Every read and write goes
 * through get and put, which add that prefix, so the asset keys and the fueling keys share one
 * namespace without overlapping. Values that are not strings are stored as text and turned back on
 * read: the asset type as its enum name, the timestamp as decimal digits.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetType

/** [StorageManager] on the host's [EncryptedRepositoryProvider], every entry under the SDK's own prefix. */
internal class StorageManagerImpl(
    private val repository: EncryptedRepositoryProvider
) : StorageManager {

    override fun getStoredPaymentAssetId(): String? = get(KEY_ASSET_ID)

    /**
     * A stored name that matches no current entry yields null rather than throwing, because
     * firstOrNull is used instead of valueOf.
     */
    override fun getStoredPaymentAssetType(): PaymentAssetType? =
        get(KEY_ASSET_TYPE)?.let { name -> PaymentAssetType.entries.firstOrNull { it.name == name } }

    /**
     * Writes the id and the type as two separate entries; deleteStoredPaymentAsset removes both.
     */
    override fun storePaymentAsset(paymentAsset: PaymentAsset) {
        put(KEY_ASSET_ID, paymentAsset.id)
        // The when is an expression, so it must cover every subtype; adding a PaymentAsset subtype
        // fails to compile until it is mapped here.
        put(
            KEY_ASSET_TYPE,
            when (paymentAsset) {
                is PaymentAsset.CreditCard -> PaymentAssetType.CREDIT_CARD
                is PaymentAsset.Sepa -> PaymentAssetType.SEPA
                is PaymentAsset.CorpFleet -> PaymentAssetType.CORP_FLEET
            }.name
        )
    }

    override fun deleteStoredPaymentAsset() {
        repository.remove(PREFIX, KEY_ASSET_ID)
        repository.remove(PREFIX, KEY_ASSET_TYPE)
    }

    /**
     * Text that is not a valid Long, e.g. "abc", reads as null, the same as a missing entry.
     */
    override fun getFuelingTimestamp(): Long? = get(KEY_TIMESTAMP)?.toLongOrNull()
    override fun getFuelingSessionToken(): String? = get(KEY_SESSION_TOKEN)
    override fun getFuelingFlowType(): String? = get(KEY_FLOW_TYPE)
    override fun getFuelingAction(): String? = get(KEY_ACTION)

    override fun storeFuelingTimestamp(timestamp: Long) = put(KEY_TIMESTAMP, timestamp.toString())
    override fun storeFuelingSessionToken(token: String) = put(KEY_SESSION_TOKEN, token)
    override fun storeFuelingFlowType(flowType: String) = put(KEY_FLOW_TYPE, flowType)
    override fun storeFuelingAction(action: String) = put(KEY_ACTION, action)

    /**
     * Removes only the four fueling keys; the stored payment asset stays.
     */
    override fun clearFuelingData() {
        listOf(KEY_TIMESTAMP, KEY_SESSION_TOKEN, KEY_FLOW_TYPE, KEY_ACTION).forEach { repository.remove(PREFIX, it) }
    }

    private fun get(key: String): String? = repository.getString(PREFIX, key)

    private fun put(key: String, value: String) = repository.putString(PREFIX, key, value)

    private companion object {
        const val PREFIX = "fuelnpay"
        const val KEY_ASSET_ID = "preferred_payment_asset_id"
        const val KEY_ASSET_TYPE = "preferred_payment_asset_type"
        const val KEY_TIMESTAMP = "fueling_timestamp"
        const val KEY_SESSION_TOKEN = "fueling_session_token"
        const val KEY_FLOW_TYPE = "fueling_flow_type"
        const val KEY_ACTION = "fueling_action"
    }
}
