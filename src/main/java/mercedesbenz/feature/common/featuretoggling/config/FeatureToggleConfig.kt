package mercedesbenz.feature.common.featuretoggling.config

/**
 * How the app sets feature toggling up: whether the remote toggle service is used at all (else
 * only the defaults count), the app's own defaults and the attributes sent with the user.
 */
data class FeatureToggleConfig(
    val enableFeatureToggling: Boolean,
    val featureDefaults: FeatureDefaults? = null,
    val customAttributes: Map<String, String>? = null
)
