package com.drasazo.android.controllers.paypal

import androidx.annotation.RestrictTo
import java.util.Locale

/**
 * Builds the transaction details used to show a PayPal page from the public [PayPalParams].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun PayPalParams.toPayPalPrivateParams(translations: String? = null, resolvedLocale: Locale): PayPalPrivateParams {
    // The locale is passed in already resolved rather than read from the params, and translations
    // stay null unless the caller supplies them.
    return PayPalPrivateParams(
        baseUri = this.baseUri,
        transactionId = this.transactionId,
        locale = resolvedLocale,
        paymentCardTranslations = translations,
        token = this.token,
        serviceId = this.serviceId,
        merchantId = this.merchantId,
    )
}
