package com.drasazo.android.controllers.unifiedtransaction

import java.util.Locale

internal fun UnifiedTransactionParams.toUnifiedTransactionPrivateParams(
    translations: String? = null,
    resolvedLocale: Locale,
): UnifiedTransactionPrivateParams =
    UnifiedTransactionPrivateParams(
        baseUri = baseUri,
        locale = resolvedLocale,
        assetsUri = i18nFileUrl,
        assetsJson = translations,
        token = token,
        serviceId = serviceId,
        reference = merchantId,
        requestId = transactionId,
    )
