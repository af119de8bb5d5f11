/*
 * Maps CardCaptureParams to the private params and derives three consent flags from requireConsent
 * and the predefined mode. When requireConsent is true, it marks consent active and the box shown
 * but unchecked.
 */
@file:JvmName("CardCapturePrivateParamsKt")

package com.drasazo.android.controllers.cardcapture

import com.drasazo.android.data.model.InitToken
import com.drasazo.android.data.model.NativePredefinedMode
import java.util.Locale

/**
 * The resolved locale is used in place of any locale on the source params, and integrationId and
 * viewState keep their defaults.
 */
internal fun CardCaptureParams.toCardCapturePrivateParams(
    translations: String? = null,
    resolvedLocale: Locale,
) = CardCapturePrivateParams(
    creditCardConfigurationParams = creditCardConfigurationParams,
    baseUri = baseUri,
    token = token,
    locale = resolvedLocale,
    translations = translations,
    i18nFileUrl = i18nFileUrl,
    nativePredefinedMode = nativePredefinedMode,
    serviceId = serviceId,
    merchantId = merchantId,
)

/**
 * Example: with requireConsent false, Guest gives false and Default defers to the InitToken's
 * consentActive.
 */
internal fun CardCapturePrivateParams.isConsentActive(token: InitToken) =
    creditCardConfigurationParams.requireConsent ||
            when (nativePredefinedMode) {
                is NativePredefinedMode.Default -> token.consentActive
                NativePredefinedMode.Guest -> false
                NativePredefinedMode.Profile -> true
                NativePredefinedMode.LoggedIn -> true
            }

/**
 * When requireConsent is true this is always false. Otherwise only Default, through its own flag,
 * or Profile can give true.
 */
internal fun CardCapturePrivateParams.isConsentCheckBoxChecked() =
    creditCardConfigurationParams.requireConsent.not() &&
            when (val mode = nativePredefinedMode) {
                is NativePredefinedMode.Default -> mode.consentCheckBoxChecked
                NativePredefinedMode.Guest -> false
                NativePredefinedMode.Profile -> true
                NativePredefinedMode.LoggedIn -> false
            }

/**
 * Profile hides the box even though isConsentActive reports consent as active for it.
 */
internal fun CardCapturePrivateParams.isConsentCheckBoxShown() =
    creditCardConfigurationParams.requireConsent ||
            when (nativePredefinedMode) {
                is NativePredefinedMode.Default -> nativePredefinedMode.consentCheckBoxShown
                NativePredefinedMode.Guest -> false
                NativePredefinedMode.Profile -> false
                NativePredefinedMode.LoggedIn -> true
            }
