/*
 * Maps a payment selection or asset, either of which may be null, to display text and a logo
 * drawable id. When data is missing it falls back to empty text or the generic card icon.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.ui.R
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.Asset.Companion.getBrand
import com.drasazo.android.data.model.Asset.Companion.getIcon

@Composable
internal fun PaymentAssetSelection?.getPaymentName(): String =
  this?.asset?.getBrand() ?: ""

/**
 * This delegates to the Asset overload below, so a null selection, a null asset or a null icon all
 * end in ic_payment_cards_32.
 */
internal fun PaymentAssetSelection?.getPaymentLogo(): Int =
  this?.asset?.getPaymentLogo() ?: R.drawable.ic_payment_cards_32

internal fun Asset?.getPaymentLogo(): Int =
  this?.getIcon(invertIcon = true) ?: R.drawable.ic_payment_cards_32

/**
 * Cards and SEPA mandates show a masked prefix followed by the stored suffix, and a null suffix
 * leaves only the prefix. A null receiver returns emptyPlaceholder.
 */
internal fun Asset.Stored?.getAdditionalPaymentInfo(emptyPlaceholder: String = "-"): String =
  when (this) {
    is Asset.CreditCard -> {
      "•••• ${this.lastDigits ?: ""}"
    }

    is Asset.PayPalBillingAgreement -> {
      customerAccountId ?: ""
    }

    is Asset.SepaMandate -> {
      "•••• ${this.iban ?: ""}"
    }

    null -> emptyPlaceholder
  }

/**
 * Null and non-stored selections give "", and stored assets use "" instead of the default
 * placeholder.
 */
internal fun PaymentAssetSelection?.getAdditionalPaymentInfo(): String =
  if (this is PaymentAssetSelection.StoredAsset) asset.getAdditionalPaymentInfo(emptyPlaceholder = "") else ""
