package mercedesbenz.feature.common.featuretoggling.extensions

import mercedesbenz.feature.common.featuretoggling.ObservableFeatureImpl
import mercedesbenz.feature.common.featuretoggling.domain.DefaultValueStrategy
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.domain.ObservableFeature
import mercedesbenz.feature.common.featuretoggling.typedvariations.CaptchaProviders
import mercedesbenz.feature.common.featuretoggling.typedvariations.CountriesBlacklist

/**
 * Reified T supplies the class, so callers can write typedVariation<Foo>(key, default) instead of
 * passing Foo::class.java.
 */
inline fun <reified T : Any> FeatureService.typedVariation(key: String, defaultValue: T): T? =
    typedVariation(key, defaultValue, T::class.java)

inline fun <reified T : Any> FeatureService.typedVariation(key: String): T? =
    typedVariation(key, T::class.java)

/**
 * Creates and returns an [ObservableFeatureImpl.Flag] instance that is being used when the feature is only set by
 * boolean values.
 * @param [key] the key that is used as the identification of the variation or flag
 * @param [default] the strategy of how default values are handled
 */
fun FeatureService.observableBoolean(
    key: String,
    default: DefaultValueStrategy<Boolean> = DefaultValueStrategy.FeatureDefaults()
): ObservableFeature<Boolean> =
    ObservableFeatureImpl.Flag(
        key,
        this,
        default
    )

/**
 * Creates and returns an [ObservableFeatureImpl.TypedVariation] instance that is being used when the feature is
 * set by typed values of the given [cls].
 * @param [key] the key that is used as the identification of the variation or flag
 * @param [cls] the class the variation is converted to
 * @param [default] the strategy of how default values are handled
 */
fun <T : Any> FeatureService.observableVariation(
    key: String,
    cls: Class<T>,
    default: DefaultValueStrategy<T> = DefaultValueStrategy.FeatureDefaults()
): ObservableFeature<T> =
    ObservableFeatureImpl.TypedVariation(
        key,
        this,
        default,
        cls
    )

/**
 * Returns a [ObservableFeature] that can be used to listen for value updates for the variation that was
 * identified by the provided [key]
 */
inline fun <reified T : Any> FeatureService.observableVariation(
    key: String,
    default: DefaultValueStrategy<T> = DefaultValueStrategy.FeatureDefaults()
): ObservableFeature<T> = observableVariation(key, T::class.java, default)

/**
 * Checks if QR code vehicle assignment is disabled in the given country.
 * Note: If the variation is not available, returns true.
 *
 * @param [countryCode] the country code for which it should be checked
 *
 * @return [Boolean] whether or not QR code assignment is disabled for the given country
 */
fun FeatureService.isCountryBlacklistedForQrAssignment(countryCode: String): Boolean {
    // This relies on the default of true: while the variation is unavailable, QR assignment counts
    // as disabled in every country.
    return isCountryListedForVariation("ris-sdk-vehicle-assignment-qrcode-disable-countries", countryCode)
}

/**
 * Retrieves the list of countries for which the legacy flow for assigning QR Code should be triggered.
 *
 * @param [countryCode] the country code for which it should be checked
 *
 * @return [Boolean] whether or not the legacy flow should be triggered for the given country or not
 */
fun FeatureService.isCountryWhitelistedForLegacyQrAssignment(countryCode: String): Boolean {
    // This uses the same default of true, so while the variation is unavailable, every country
    // gets the legacy flow.
    return isCountryListedForVariation("ris-sdk-vehicle-assignment-qrcode-legacy-mode-countries", countryCode)
}

/**
 * Checks if VIN-VAC feature is disabled in the given country.
 * Note: If country code is specified in the remote feature flag string variation, return true,
 * otherwise return false. If the variation is not available, returns true.
 *
 * @param [countryCode] the country code
 *
 * @return [Boolean] whether the vin assignment is blacklisted in this country or not
 */
fun FeatureService.isCountryBlacklistedForVinAssignment(countryCode: String): Boolean {
    return isCountryListedForVariation("ris-sdk-vehicle-assignment-vin-vac-disabled-countries", countryCode)
}

/**
 * Checks if profile picture change is disabled in the given country.
 * Note: If country code is specified in the remote feature flag string variation,
 * return true, otherwise return false. If the variation is not available, returns true.
 *
 * @param [countryCode] the country code
 *
 * @return [Boolean] whether the profile picture change is disabled in the given country
 */
fun FeatureService.isCountryBlacklistedForProfilePictureChange(countryCode: String): Boolean {
    return isCountryListedForVariation("sdk-profile-picture-disable-countries", countryCode)
}


/**
 * Checks if DOCV feature is disabled in the given country.
 * Note: If country code is specified in the remote feature flag string variation,
 * return true, otherwise return false. If the variation is not available, returns true.
 *
 * @param [countryCode] the country code
 *
 * @return [Boolean] whether the DOCV feature is disabled for this given country or not
 */
fun FeatureService.isCountryBlacklistedForJumio(countryCode: String): Boolean {
    return isCountryListedForVariation("sdk-jumio-disable-countries", countryCode)
}

/**
 * Checks if force phone verification feature is enabled in the given country.
 * Note: If country code is specified in the list, return true, otherwise return false.
 *
 * @param [countryCode] the country code
 *
 * @return [Boolean] whether the force phone verification is enabled for the given country
 */
fun FeatureService.isCountryWhitelistedForForcePhoneVerification(countryCode: String): Boolean {
    // Unlike the other country checks, this passes false: without the variation, phone
    // verification is forced nowhere.
    return isCountryListedForVariation(
        "ris-sdk-force-phone-verification-enabled-countries",
        countryCode,
        false
    )
}

/**
 * Checks if buy service activation button is disabled in the given country.
 * Note: If country code is specified in the remote feature flag string variation,
 * return true, otherwise return false. If the variation is not available, returns true.
 *
 * @param [countryCode] the country code
 *
 * @return [Boolean] whether a buy service button should be disabled for this country or not
 */
fun FeatureService.isCountryBlacklistedForServiceBuyButton(countryCode: String): Boolean {
    return isCountryListedForVariation("ris-sdk-show-service-activation-buy-button-disabled-countries", countryCode)
}

/**
 * Checks whether the provided [countryCode] is listed in the variation identified by [key]. If the
 * variation is not available, it will return [defaultValue]. Assumes that the feature returns
 * a valid [CountriesBlacklist] object as a JSON.
 *
 * @param [key] the key of the variation that is used for retrieving the countries blacklist
 * @param [countryCode] the country that should be checked for inclusion
 * @param [defaultValue] the value that will be returned when the variation is not found or available
 *
 * @return [Boolean] whether or not the [countryCode] is in the list returned by the feature or not
 */
private fun FeatureService.isCountryListedForVariation(
    key: String,
    countryCode: String,
    defaultValue: Boolean = true
): Boolean {
    // A missing variation and a variation without a countries list both give defaultValue. A
    // present but empty list gives false. Example: with countries "DE" and "FR", "FR" gives true
    // and "IT" gives false.
    return typedVariation(
        key,
        CountriesBlacklist::class.java
    )?.countries?.contains(countryCode) ?: defaultValue
}

/**
 * Checks whether the given [captchaProvider] is in the list of enabled captcha providers.
 *
 * @param [captchaProvider] the identifier of the provider that should be found
 *
 * @return [Boolean] whether or not the provider is enabled, false if the list is not available
 */
fun FeatureService.isCaptchaProviderListed(captchaProvider: String): Boolean {
    // Unlike the country checks, no fallback can be passed here. A missing list always means that
    // no provider counts as enabled.
    return isCaptchaProviderListedForVariation(
        "ris-sdk-enabled-captcha-provider-list",
        captchaProvider
    )
}

/**
 * We assume here that only the possible values from [CaptchaProviders] are returned
 *
 * @param [key] the key of the feature that is to be retrieved
 * @param [captchaProvider] the identifier of the provider that should be found
 *
 * @return [Boolean] whether or not the provider was found in the list
 */
private fun FeatureService.isCaptchaProviderListedForVariation(
    key: String,
    captchaProvider: String
): Boolean {
    // A missing variation or a missing providers list gives false. A provider is reported only
    // when its identifier appears in the list.
    return typedVariation(
        key,
        CaptchaProviders::class.java
    )?.providers?.contains(captchaProvider) ?: false
}
