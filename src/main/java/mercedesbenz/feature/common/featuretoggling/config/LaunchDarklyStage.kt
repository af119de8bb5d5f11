package mercedesbenz.feature.common.featuretoggling.config

/**
 * An environment of the toggle service, by its [name].
 */
data class LaunchDarklyStage(val name: String)
