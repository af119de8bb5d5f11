/*
 * Copies the HPP flow parameters into the private form the challenge activity receives, adding the
 * resolved locale and optional translations, which default to null.
 */
package com.drasazo.android.controllers.hpp

import java.util.Locale

internal fun HppFlowParams.toHppFlowPrivateParams(
    translations: String? = null,
    resolvedLocale: Locale
) = HppFlowPrivateParams(
    baseUri = baseUri,
    transactionQueryParam = transactionQueryParam,
    hppConfigurationParams = hppConfigurationParams,
    locale = resolvedLocale,
    translations = translations,
    i18nFileUrl = i18nFileUrl,
    token = token,
    serviceId = serviceId,
    merchantId = merchantId
)
