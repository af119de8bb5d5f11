package com.drasazo.android.controllers.threeds

import java.util.Locale

/**
 * Extension function to convert a [ThreedsParams] object to [ThreedsPrivateParams] object.
 * @param translations CustomTranslations as a string
 * @param resolvedLocale Locale of the threeds view
 */
internal fun ThreedsParams.toThreedsPrivateParams(
    translations: String? = null,
    resolvedLocale: Locale,
): ThreedsPrivateParams =
    ThreedsPrivateParams(
        baseUri = baseUri,
        transactionQueryParam = transactionQueryParam,
        deviceInformation = deviceInformation,
        translations = translations,
        locale = resolvedLocale,
        token = token,
        serviceId = serviceId,
        merchantId = merchantId
    )

/**
 * Extension function to convert a [ThreedsPrivateParams] object to [ThreedsParams] object.
 */
internal fun ThreedsPrivateParams.toThreedsParams(): ThreedsParams =
    ThreedsParams(
        baseUri = baseUri,
        transactionQueryParam = transactionQueryParam,
        deviceInformation = deviceInformation,
        locale = locale,
        token = token,
        serviceId = serviceId,
        merchantId = merchantId
    )
