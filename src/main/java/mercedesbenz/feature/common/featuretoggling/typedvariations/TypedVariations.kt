package mercedesbenz.feature.common.featuretoggling.typedvariations

/**
 * A variation that lists countries, e.g. those where a function is switched off.
 */
data class CountriesBlacklist(val countries: List<String>? = null)

/**
 * A variation that lists the captcha providers that are enabled.
 */
data class CaptchaProviders(val providers: List<String>? = null)
