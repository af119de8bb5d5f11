/*
 * Builds the fallback values for the feature flag keys and wraps them in a FeatureDefaults object,
 * which is exposed through a lazily created top-level value. Booleans switch features and menu
 * items, integers hold intervals, counts and timeouts, and null is stored for list-style keys such
 * as the country lists.
 */
package mercedesbenz.feature.common.featuretoggling

import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults

/**
 * The lazy delegate runs createDefaults once, on first read, in the default synchronized mode, and
 * every later read returns that same instance.
 */
val FEATURE_DEFAULTS by lazy { createDefaults() }

/**
 * This constant is public, unlike the interval constant, and it is reused below as the default for
 * the token refresh retry count key.
 */
const val DEFAULT_TOKEN_REFRESH_RETRY_COUNT = 3
// 1 day
private const val DEFAULT_EULA_UPDATE_INTERVAL_MINUTES = 1440

private fun createDefaults(): FeatureDefaults {
    // The value type is Any? so that one map can hold booleans, ints and explicit nulls, and a
    // HashMap keeps an entry even when its value is null.
    val defaults: MutableMap<String, Any?> = HashMap()
    defaults["ris-sdk-soe-terms-of-use-check"] = false
    defaults["ris-sdk-show-nat-con"] = true
    defaults["ris-sdk-show-login-option-forgot-id"] = false
    defaults["ris-sdk-show-garage-user-management"] = false
    defaults["ris-sdk-show-garage-automatic-sync"] = false
    defaults["ris-sdk-show-service-activation-detail"] = false
    defaults["ris-sdk-show-delete-account"] = false
    defaults["ris-sdk-agreements-update-interval"] = DEFAULT_EULA_UPDATE_INTERVAL_MINUTES
    // The key is still put in the map, with a null value.
    defaults["ris-sdk-vehicle-assignment-vin-vac-disabled-countries"] = null
    defaults["ris-sdk-vehicle-assignment-qrcode-disable-countries"] = null
    defaults["sdk-jumio-disable-countries"] = null
    defaults["sdk-profile-picture-disable-countries"] = null
    defaults["ris-sdk-force-phone-verification-enabled-countries"] = null
    defaults["ris-sdk-show-service-activation-buy-button-disabled-countries"] = null

    defaults["ris-sdk-menu-show-charging-transaction"] = false
    defaults["ris-sdk-show-menu-item-qr-scanner"] = false
    defaults["sdk-show-menu-item-mercedes-me-apps"] = true
    defaults["ris-sdk-show-menu-item-account-linkage"] = false
    defaults["ris-sdk-menu-show-support"] = true

    defaults["ris-sdk-show-reset-pin-button"] = false

    defaults["ris-sdk-transactions-parking"] = false
    defaults["ris-sdk-transactions-charging"] = false
    defaults["ris-sdk-transactions-shop"] = false
    defaults["ris-sdk-transactions-fuel"] = false
    defaults["ris-usa-sdk-garage-show-2018-old-vehicle-banner"] = false
    defaults["ris-sdk-scale-top-view-images-parallel"] = false
    defaults["ris-sdk-show-internet-in-the-car"] = false
    defaults["ris-sdk-show-payment-information"] = false
    defaults["ris-sdk-show-account-linkage"] = false

    defaults["ris-sdk-profile-show-phone-verification"] = false
    defaults["ris-sdk-profile-show-email-verification"] = false
    defaults["ris-sdk-profile-show-phone-deletion"] = false
    defaults["ris-sdk-profile-show-email-deletion"] = false
    defaults["ris-sdk-garage-show-authorization"] = false
    defaults["ris-sdk-garage-show-fleets"] = false
    defaults["ris-sdk-vehicle-assignment-qrcode-legacy-mode-countries"] = null
    defaults["ris-sdk-toas-agreements-check"] = false
    defaults["ris-sdk-command-overall-timeout"] = 0
    defaults["ris-sdk-command-sending-timeout"] = 0
    defaults["ris-sdk-command-ack-retries-count"] = 0
    defaults["ris-sdk-command-ack-timeout"] = 0
    defaults["ris-sdk-enabled-captcha-provider-list"] = null
    // This key shares the public constant, so its default reads 3.
    defaults["ris-sdk-token-refresh-retry-count"] = DEFAULT_TOKEN_REFRESH_RETRY_COUNT
    defaults["ris-sdk-dealer-locator"] = false
    defaults["ris-sdk-show-tou-for-device-code-vehicle-assignment"] = true
    defaults["ris-sdk-notification-settings"] = false

    // The mutable map goes only to InnerFeatureDefaultsImpl, and no other reference to it leaves
    // this function.
    return InnerFeatureDefaultsImpl(defaults)
}
