package mercedesbenz.feature.common.redirects.model

/** What a redirect back into the app reports: a contract sign-up that ended, or a link of no known sign-up. */
enum class DeepLinkParsingResult {
    CHARGING_SUCCESS,
    VODAFONE_SUCCESS,
    UNKNOWN,
}
