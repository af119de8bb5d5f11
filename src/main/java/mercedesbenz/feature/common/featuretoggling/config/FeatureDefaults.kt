package mercedesbenz.feature.common.featuretoggling.config

/**
 * The values of the features while the toggle service has none, by feature key.
 */
interface FeatureDefaults {

    val defaults: Map<String, Any?>

    /**
     * Takes over the defaults of [other]; its values win for keys that both have.
     */
    fun merge(other: FeatureDefaults)
}
