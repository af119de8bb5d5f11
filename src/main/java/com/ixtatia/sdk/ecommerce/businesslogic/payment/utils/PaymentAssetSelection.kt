/*
 * Models the payment asset the user selected, each variant carrying a tracking name. Stored and
 * local assets are wrapped together with their own asset's tracking name. Mock and None carry no
 * asset and share the tracking name "nocharge". The companion invoke lets callers write
 * PaymentAssetSelection(asset) and picks the wrapper from the asset's kind.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.payment.utils

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.CardBrand

/** Sealed class to represent any possible payment asset selection. */
internal sealed class PaymentAssetSelection(val trackingName: String) {
    /**
     * The base getter returns null, so Mock and None expose no asset; StoredAsset and LocalAsset
     * override it with their constructor asset.
     */
    open val asset: Asset? get() = null

    /**
     * True only for a stored credit card whose verified flag is set; local assets, Mock and None
     * all give false.
     */
    val selectedCreditCardIsVerified
        get() = this is StoredAsset && this.asset is Asset.CreditCard && this.asset.verified

    /** Selection of a stored asset. */
    internal data class StoredAsset(override val asset: Asset.Stored) :
        PaymentAssetSelection(asset.trackingName)

    /** Selection of a local asset. */
    internal data class LocalAsset(override val asset: Asset.Local) :
        PaymentAssetSelection(asset.trackingName)

    /** Provides mocking an asset selection */
    internal data object Mock : PaymentAssetSelection("nocharge")

    /** Represents the `None` asset type */
    data object None : PaymentAssetSelection("nocharge")

    companion object {
      /**
       * A fixed, verified stored card. Because it is a StoredAsset rather than the Mock object,
       * selectedCreditCardIsVerified returns true for it.
       */
      val MOCK_SELECTION = StoredAsset(
          asset = Asset.CreditCard(
              id = "6188fd50-be19-4f5f-9039-1c2b9daf2759",
              createdAt = null,
              recurring = false,
              consentGiven = false,
              invalid = false,
              isDefault = false,
              verified = true,
              brand = CardBrand.Mastercard,
              firstDigits = "0007",
              lastDigits = "1234",
              expiryMonth = 12,
              expiryYear = 2030,
              holder = "Alex Sample",
              expiredBackendFlag = true,
              qualified = null,
              issuingCountryCode = null,
              useLocalBrand = null
          )
      )

        /**
         * The when has no else branch, so every Asset must be either Stored or Local for this to
         * compile.
         */
        operator fun invoke(asset: Asset): PaymentAssetSelection {
            return when (asset) {
                is Asset.Stored -> StoredAsset(asset)
                is Asset.Local -> LocalAsset(asset)
            }
        }
    }
}
