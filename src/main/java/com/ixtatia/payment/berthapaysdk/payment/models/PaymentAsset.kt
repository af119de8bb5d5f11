package com.ixtatia.payment.berthapaysdk.payment.models

import com.ixtatia.payment.berthapaysdk.payment.Brand

/**
 * A payment asset the fueling is paid with, in the forms that [PaymentAssetRaw] stores: a credit
 * card, a SEPA mandate or a business fleet card; [isPreferredAsset] marks the one the user chose.
 */
sealed class PaymentAsset : java.io.Serializable {
    abstract val id: String
    abstract val lastDigits: String
    abstract val isPreferredAsset: Boolean

    /** The id the backend knows the asset's payment token by. */
    val assetId: String
        get() = id

    /** The payment token's type the backend expects for this kind of asset. */
    fun getTokenType(): String = when (this) {
        is CreditCard -> "mpay"
        is Sepa -> "sepa"
        is CorpFleet -> "pumpngo-corpfleet"
    }

    data class CreditCard(
        override val id: String,
        override val lastDigits: String,
        val brand: Brand,
        override val isPreferredAsset: Boolean
    ) : PaymentAsset()

    data class Sepa(
        override val id: String,
        override val lastDigits: String,
        override val isPreferredAsset: Boolean
    ) : PaymentAsset()

    data class CorpFleet(
        override val id: String,
        override val lastDigits: String,
        override val isPreferredAsset: Boolean
    ) : PaymentAsset()

    companion object {
        /** The business fleet card the backend keeps for the vehicle. */
        fun corpFleet(referenceId: String, active: Boolean, cardLastDigits: String): PaymentAsset =
            CorpFleet(id = referenceId, lastDigits = cardLastDigits, isPreferredAsset = active)
    }
}
