package mercedesbenz.feature.misc.universaldeeplink.configvalidation

import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink

/**
 * Possible results from a universal deep link config validation.
 */
sealed class UniversalDeepLinkValidationResult {

    /**
     * Boolean result if this result is successful.
     */
    val isSuccess: Boolean
        get() = this is Success

    /**
     * Returned from successful validation.
     *
     * @property link is the successfully resolved deep link
     */
    data class Success(val link: UniversalDeepLink) : UniversalDeepLinkValidationResult()

    /**
     * Returned from unsuccessful validation.
     *
     * @property link is the UniversalDeepLink that is not properly configured
     * @property isEnvironmentalError flag to determine if error is a product or user error
     */
    data class Error(val link: UniversalDeepLink, val isEnvironmentalError: Boolean) : UniversalDeepLinkValidationResult()
}
