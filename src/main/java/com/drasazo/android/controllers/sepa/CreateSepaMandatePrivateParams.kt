/*
 * Builds the private SEPA mandate parameters from the public ones, copying the base URI, token,
 * i18n file URL, service, merchant and configuration values across unchanged.
 */
package com.drasazo.android.controllers.sepa

import java.util.Locale

/**
 * Only the resolved locale must be supplied, and translations default to null.
 */
fun CreateSepaMandateParams.toCreateSepaMandatePrivateParams(
    translations: String? = null,
    resolvedLocale: Locale,
): CreateSepaMandatePrivateParams {
    return CreateSepaMandatePrivateParams(
        baseUri = baseUri,
        token = token,
        locale = resolvedLocale,
        translations = translations,
        i18nFileUrl = i18nFileUrl,
        serviceId = serviceId,
        merchantId = merchantId,
        sepaConfigurationParams = sepaConfigurationParams,
    )
}
