package mercedesbenz.feature.common.featuretoggling.domain

/**
 * Told when the value of the feature [key] changed.
 */
interface OnFeatureChangedListener {
    fun onFeatureChanged(key: String)
}

/**
 * Told which features changed their values.
 */
interface OnAllFeaturesChangedListener {
    fun onFeaturesChanged(flagKeys: List<String>)
}
