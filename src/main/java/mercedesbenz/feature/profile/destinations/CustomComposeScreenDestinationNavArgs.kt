package mercedesbenz.feature.profile.destinations

/**
 * The arguments of CustomComposeScreenDestination: the tag of the custom entry whose screen is shown.
 */
data class CustomComposeScreenDestinationNavArgs(
    val tag: String,
)
