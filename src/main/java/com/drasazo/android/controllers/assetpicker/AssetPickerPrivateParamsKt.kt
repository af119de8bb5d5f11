@file:JvmName("AssetPickerPrivateParamsKt")

package com.drasazo.android.controllers.assetpicker

import java.util.Locale

/**
 * Convert [AssetPickerParams] to private parameter class
 *
 * @param isFullscreen Whether it needs to be in Fullscreen mode
 * @param translations i18n translations
 * @param resolvedLocale Locale to use
 *
 * @return [AssetPickerPrivateParams]
 */
internal fun AssetPickerParams.toAssetPickerPrivateParams(
    isFullscreen: Boolean,
    translations: String? = null,
    resolvedLocale: Locale
) = AssetPickerPrivateParams(
    token = token,
    locale = resolvedLocale,
    translations = translations,
    i18nFileUrl = i18nFileUrl,
    supportedStoredAssetsWithConfigurationParams = supportedStoredAssetsWithConfigurationParams,
    supportedLocalAssetsWithEnabledStatus = supportedLocalAssetsWithEnabledStatus,
    preselectedAsset = preselectedAsset,
    verifiedAssetsOnly = verifiedAssetsOnly,
    baseUri = baseUri,
    ccPredefinedMode = ccPredefinedMode,
    pinFetcher = pinFetcher,
    serviceId = serviceId,
    merchantId = merchantId,
    isFullscreen = isFullscreen,
)
