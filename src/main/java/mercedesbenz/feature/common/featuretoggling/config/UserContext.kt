package mercedesbenz.feature.common.featuretoggling.config

/**
 * Whom the toggle service evaluates the features for: the user's [key] and country.
 */
data class UserContext(
    val key: String,
    val country: String? = null
)
