/*
 * Declares the string keys under which feature toggles and variations are looked up, as top-level
 * compile-time constants shared by the featuretoggling package and its callers. Because they are
 * const val, each use is inlined as a literal when compiled, so a changed value reaches another
 * module only after that module is rebuilt.
 */
package mercedesbenz.feature.common.featuretoggling

/**
 * Keys named FLAG_ come first. Every value in this file is distinct, and that must stay so,
 * because two constants with the same string would read the same feature entry.
 */
const val FLAG_SHOW_PAYMENT_INFORMATION = "ris-sdk-show-payment-information"
const val FLAG_SHOW_SERVICE_DETAIL = "ris-sdk-show-service-activation-detail"
const val FLAG_TRANSACTIONS_SHOW_CHARGING = "ris-sdk-transactions-charging"
const val FLAG_TRANSACTIONS_SHOW_PARKING = "ris-sdk-transactions-parking"
const val FLAG_TRANSACTIONS_SHOW_FUEL_PAY = "ris-sdk-transactions-fuel"
const val FLAG_TRANSACTIONS_SHOW_SHOP = "ris-sdk-transactions-shop"
const val FLAG_MENU_SHOW_CHARGING_TRANSACTIONS = "ris-sdk-menu-show-charging-transaction"
const val FLAG_MENU_SHOW_SUPPORT = "ris-sdk-menu-show-support"
const val FLAG_SHOW_INTERNET_IN_CAR = "ris-sdk-show-internet-in-the-car"
const val FLAG_GARAGE_SHOW_AUTHORIZATION = "ris-sdk-garage-show-authorization"
const val FLAG_GARAGE_SHOW_USER_MANAGEMENT = "ris-sdk-show-garage-user-management"
const val FLAG_GARAGE_SHOW_AUTOMATIC_SYNC = "ris-sdk-show-garage-automatic-sync"
const val FLAG_GARAGE_SHOW_FLEETS = "ris-sdk-garage-show-fleets"
const val FLAG_SHOW_DEALER_LOCATOR = "ris-sdk-dealer-locator"
const val FLAG_SHOW_DEALER_LOCATOR_DETAIL = "ris-sdk-dealer-locator-details-page"
/**
 * This value lacks the ris- start that most keys here share, as do the two sdk- keys in the
 * VARIATION_ block and the ris-usa-sdk- key below. A search by prefix over the values will
 * therefore miss them.
 */
const val FLAG_MENU_SHOW_ME_APP_FAMILY = "sdk-show-menu-item-mercedes-me-apps"
const val FLAG_SHOW_DELETE_ACCOUNT = "ris-sdk-show-delete-account"
const val FLAG_MENU_SHOW_QR_CODE = "ris-sdk-show-menu-item-qr-scanner"
const val FLAG_MENU_SHOW_ACCOUNT_LINKAGE = "ris-sdk-show-menu-item-account-linkage"
const val FLAG_SHOW_ACCOUNT_LINKAGE = "ris-sdk-show-account-linkage"
const val FLAG_SHOW_RESET_PIN_BUTTON = "ris-sdk-show-reset-pin-button"
const val FLAG_LOGIN_OPTION_FORGOT_ID = "ris-sdk-show-login-option-forgot-id"
const val FLAG_SHOW_TOAS_TERMS_OF_USE_CHECK = "ris-sdk-toas-agreements-check"
const val FLAG_CODO_TERMS_OF_USE_CHECK = "ris-sdk-soe-terms-of-use-check"
const val FLAG_NATCON_TERMS_OF_USE = "ris-sdk-show-nat-con"
const val FLAG_SHOW_MME_VEHICLE_BANNER = "ris-usa-sdk-garage-show-2018-old-vehicle-banner"
const val FLAG_PROFILE_SHOW_PHONE_VERIFICATION = "ris-sdk-profile-show-phone-verification"
const val FLAG_PROFILE_SHOW_EMAIL_VERIFICATION = "ris-sdk-profile-show-email-verification"
const val FLAG_PROFILE_SHOW_PHONE_DELETION = "ris-sdk-profile-show-phone-deletion"
const val FLAG_PROFILE_SHOW_EMAIL_DELETION = "ris-sdk-profile-show-email-deletion"
const val FLAG_SHOW_TOU_FOR_DEVICE_CODE_VEHICLE_ASSIGNMENT = "ris-sdk-show-tou-for-device-code-vehicle-assignment"
/**
 * The FLAG_ part belongs to the Kotlin name only and never enters the key string, so the name
 * prefix does not decide which service accessor reads a key.
 */
const val FLAG_COMMAND_SENDING_TIMEOUT = "ris-sdk-command-sending-timeout"
const val FLAG_COMMAND_ACK_RETRIES_COUNT = "ris-sdk-command-ack-retries-count"
const val FLAG_COMMAND_ACK_TIMEOUT = "ris-sdk-command-ack-timeout"
const val FLAG_COMMAND_OVERALL_TIMEOUT = "ris-sdk-command-overall-timeout"
const val FLAG_PARALLEL_TOPVIEW_IMAGE_SCALING = "ris-sdk-scale-top-view-images-parallel"
const val FLAG_RIS_SDK_NOTIFICATION_SETTINGS = "ris-sdk-notification-settings"

/**
 * VARIATION_ keys start here. As with flags, a constant's name and its string need not match word
 * for word, so trace a key by its value rather than by its name.
 */
const val VARIATION_TOKEN_REFRESH_RETRY_COUNT = "ris-sdk-token-refresh-retry-count"
const val VARIATION_AGREEMENTS_UPDATE_INTERVAL_MINUTES = "ris-sdk-agreements-update-interval"
const val VARIATION_JUMIO_DISABLED_COUNTRIES = "sdk-jumio-disable-countries"
const val VARIATION_PROFILE_PICTURE_DISABLED_COUNTRIES = "sdk-profile-picture-disable-countries"
const val VARIATION_SERVICE_BUY_BUTTON_ENABLED_COUNTRIES = "ris-sdk-show-service-activation-buy-button-disabled-countries"
const val VARIATION_FORCE_PHONE_VERIFICATION_ENABLED_COUNTRIES = "ris-sdk-force-phone-verification-enabled-countries"
const val VARIATION_QR_DISABLED_COUNTRIES = "ris-sdk-vehicle-assignment-qrcode-disable-countries"
const val VARIATION_VIN_DISABLED_COUNTRIES = "ris-sdk-vehicle-assignment-vin-vac-disabled-countries"
const val VARIATION_QR_LEGACY_MODE_COUNTRIES = "ris-sdk-vehicle-assignment-qrcode-legacy-mode-countries"
const val VARIATION_ENABLED_CAPTCHA_PROVIDER_LIST = "ris-sdk-enabled-captcha-provider-list"
