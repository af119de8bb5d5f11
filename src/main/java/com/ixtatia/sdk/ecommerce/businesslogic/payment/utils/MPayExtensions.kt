package com.ixtatia.sdk.ecommerce.businesslogic.payment.utils

import com.ixtatia.sdk.ecommerce.models.payment.PaymentDetails
import com.ixtatia.sdk.ecommerce.models.payment.PaymentMode
import com.ixtatia.sdk.ecommerce.models.payment.PaymentModeId
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalBAConfigurationParams
import com.drasazo.android.data.model.SepaConfigurationParams
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import java.io.IOException

/** Returns this [MpayError] as an equivalent [Throwable]. */
val MpayError.asThrowable: Throwable
  get() {
    // The when covers every MpayError subtype. Remote payloads are joined with the default ", "
    // separator, and a timeout carries only its class name as the message.
    return when(this) {
      is MpayError.Generic -> RuntimeException(message)
      /** Remote errors are joined into a single message */
      is MpayError.Remote -> IOException(payload.joinToString { it.toString() })
      /** Timeout error */
      is MpayError.Timeout -> IOException(this::class.java.simpleName)
    }
  }

/** Returns the adequate tracking name to be used depending on the asset type. */
internal val Asset.trackingName: String
    get() {
        return when (this) {
            is Asset.CreditCard -> "creditcard"
            is Asset.PayPal -> "paypal"
            is Asset.PayPalBillingAgreement -> "paypalBa"
            is Asset.Bancontact -> "bancontact"
            is Asset.IDeal -> "ideal"
            is Asset.SepaMandate -> ""
            is Asset.ApplePay -> ""
            is Asset.GooglePay -> ""
        }
    }

/** Indicates if this [Asset] is allowed to be used for subscriptions. */
internal fun PaymentConfig.isAllowedForSubscriptions(asset: Asset): Boolean {
  // Takes the first supported mode whose asset type matches. If there is no match, or that mode
  // does not support subscriptions, the result is false. Credit cards must also be verified.
  return supportedModes
      .find { mode -> mode.toAssetType() == asset.type }
      ?.subscriptionSupported
      ?.and(
          when (asset) {
            /**
             * If this asset is a Credit Card,
             * also check if it is verified for subscriptions.
             */
            is Asset.CreditCard -> asset.verified
            else -> true
          }
      )
      ?: false
}

/** Returns the [AssetType] equivalent of this [PaymentMode]. */
internal fun PaymentMode.toAssetType(): AssetType {
  return when (id) {
    PaymentModeId.CARD -> AssetType.CreditCard
    // A subscription-capable PayPal mode maps to the billing-agreement type, so only
    // PayPalBillingAgreement assets match it in isAllowedForSubscriptions.
    PaymentModeId.PAYPAL -> if (subscriptionSupported) AssetType.PayPalBillingAgreement else AssetType.PayPal
    PaymentModeId.BANCONTACT -> AssetType.Bancontact
    PaymentModeId.IDEAL -> AssetType.IDeal
  }
}

/** Returns this [Asset] as the equivalent [PaymentDetails]. */
internal fun Asset.toPaymentDetails(
    deviceInformation: String,
    magnesClientMerchantId: String?
): PaymentDetails? {
  // Returns null for SEPA, Apple Pay and Google Pay assets. A card without last digits is sent
  // with an empty string.
  return when (this) {
    is Asset.CreditCard -> PaymentDetails.Card(
        assetId = id,
        deviceInformation = deviceInformation,
        lastDigits = lastDigits ?: "",
        detailedPaymentType = CardBrand.getRawBrandName(brand)
    )
    is Asset.PayPal -> PaymentDetails.PayPal()
    is Asset.PayPalBillingAgreement -> {
        // A billing agreement needs the Magnes merchant id, so it yields null when that id is
        // null.
        magnesClientMerchantId?.let { PaymentDetails.PayPalBA(id, it) }
    }
    is Asset.Bancontact -> PaymentDetails.BancontactCard()
    is Asset.IDeal -> PaymentDetails.Ideal()
    else -> null
  }
}

/** Returns this [Asset] as the equivalent [StoredAssetTypeWithConfigurationParams]. */
internal fun AssetType.Stored.toStoredAssetTypeWithConfig(
    currencyIso: String,
    isConsentRequired: Boolean
): StoredAssetTypeWithConfigurationParams {
  // Covers every stored type. Only credit cards take the consent flag, and only billing agreements
  // take the currency.
  return when (this) {
    AssetType.CreditCard -> StoredAssetTypeWithConfigurationParams.CreditCard(
        CreditCardConfigurationParams(isConsentRequired)
    )

    AssetType.PayPalBillingAgreement -> StoredAssetTypeWithConfigurationParams.PayPalBillingAgreement(
        PayPalBAConfigurationParams(currencyIso)
    )

    AssetType.SepaMandate -> StoredAssetTypeWithConfigurationParams.SepaMandate(
        SepaConfigurationParams()
    )
  }
}
