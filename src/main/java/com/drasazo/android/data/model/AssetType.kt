package com.drasazo.android.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.drasazo.android.R
import kotlinx.parcelize.Parcelize

/**
 * The types of asset a consumer may choose to pay with.
 */
sealed interface AssetType : Parcelable, Comparable<AssetType> {

    override fun compareTo(
        other: AssetType,
    ): Int {
        // Order comes from the ordinal of AssetOrder.of, not from the declaration order below.
        // Types that map to the same entry compare as equal.
        return compareValues(AssetOrder.of(this).ordinal, AssetOrder.of(other).ordinal)
    }

    /**
     * Gets the local drawable resource ID for this asset's brand icon (no network required).
     */
    @DrawableRes
    fun getIcon(isLightMode: Boolean = false): Int = when (this) {
        ApplePay -> R.drawable.brand_applepay
        Bancontact -> R.drawable.brand_bancontact
        // Google Pay is the only asset type with a separate light-mode icon. The others ignore
        // isLightMode.
        GooglePay -> if (isLightMode) R.drawable.brand_googlepay_light else R.drawable.brand_googlepay
        IDeal -> R.drawable.brand_ideal
        // A billing agreement shows the same icon as a plain PayPal account.
        PayPal, is PayPalBillingAgreement -> R.drawable.brand_paypal
        is SepaMandate -> R.drawable.brand_sepa
        is CreditCard -> R.drawable.fallback
    }

    /**
     * brand is an extension in the companion, so callers must import it. The exhaustive when stops
     * compiling if a subtype is added without a label.
     */
    /** The position of this type in lists of asset types (see [AssetOrder]). */
    val order: Int
        get() = AssetOrder.of(this).ordinal

    companion object {
        /** [brand] for the callers that ask for it by its getter. */
        @JvmName("brandOf")
        fun AssetType.getBrand(): String = brand

        /**
         * Gets a human-readable brand label for this asset.
         */
        val AssetType.brand: String
            get() = when (this) {
                CreditCard -> "Credit Card"
                PayPal, PayPalBillingAgreement -> "PayPal"
                ApplePay -> "Apple Pay"
                GooglePay -> "Google Pay"
                IDeal -> "iDEAL"
                Bancontact -> "Bancontact"
                SepaMandate -> "SEPA"
            }
    }

    /**
     * A local asset type.
     */
    sealed interface Local : AssetType {

        companion object {
            /** The [Asset.Local] matching this asset type. */
            internal val AssetType.Local.equivalentLocalAsset: Asset.Local
                get() = when (this) {
                    AssetType.ApplePay -> Asset.ApplePay
                    AssetType.Bancontact -> Asset.Bancontact
                    AssetType.GooglePay -> Asset.GooglePay
                    AssetType.IDeal -> Asset.IDeal
                    AssetType.PayPal -> Asset.PayPal
                }

            /** [equivalentLocalAsset] for the callers that hand in the type. */
            @JvmName("equivalentLocalAssetOf")
            internal fun getEquivalentLocalAsset(type: AssetType.Local): Asset.Local = type.equivalentLocalAsset
        }
    }

    /**
     * A stored asset type.
     */
    sealed interface Stored : AssetType

    /** A credit card */
    @Parcelize
    data object CreditCard : Stored

    /** A PayPal account */
    @Parcelize
    data object PayPal : Local

    /** Represents a Paypal Billing Agreement */
    @Parcelize
    data object PayPalBillingAgreement : Stored

    /** Represents an Apple Pay account */
    @Parcelize
    data object ApplePay : Local

    /** Represents a Google Pay account */
    @Parcelize
    data object GooglePay : Local

    /** Represents an iDEAL APM */
    @Parcelize
    data object IDeal : Local

    /** Represents a Bancontact APM */
    @Parcelize
    data object Bancontact : Local

    /** Represents a SEPA debit */
    @Parcelize
    data object SepaMandate : Stored
}
