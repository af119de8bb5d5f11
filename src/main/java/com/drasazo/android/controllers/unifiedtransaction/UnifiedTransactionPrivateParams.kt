/*
 * Converts public unified transaction params into the private form carried internally.
 */
package com.drasazo.android.controllers.unifiedtransaction

import java.util.Locale

/**
 * Copies the public fields unchanged and adds the caller-resolved locale and the optional
 * translations, which default to null.
 */
internal fun UnifiedTransactionParams.toUnifiedTransactionPrivateParams(
    translations: String? = null,
    resolvedLocale: Locale,
): UnifiedTransactionPrivateParams =
    UnifiedTransactionPrivateParams(
        baseUri = baseUri,
        locale = resolvedLocale,
        i18nFileUrl = i18nFileUrl,
        translations = translations,
        token = token,
        serviceId = serviceId,
        merchantId = merchantId,
        transactionId = transactionId,
        hppConfigurationParams = hppConfigurationParams,
    )
