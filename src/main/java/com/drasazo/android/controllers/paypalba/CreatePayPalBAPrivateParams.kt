/*
 * Converts the public billing-agreement parameters into the private parameters passed to the
 * activity. The converted value keeps the listed fields and takes the caller's resolved locale and
 * optional translations.
 */
package com.drasazo.android.controllers.paypalba

import java.util.Locale

internal fun CreatePayPalBAParams.toCreatePayPalBAPrivateParams(
    translations: String? = null,
    resolvedLocale: Locale
) = CreatePayPalBAPrivateParams(
    baseUri = baseUri,
    token = token,
    locale = resolvedLocale,
    translations = translations,
    i18nFileUrl = i18nFileUrl,
    serviceId = serviceId,
    merchantId = merchantId,
    payPalBaConfigurationParams = payPalBaConfigurationParams
)
