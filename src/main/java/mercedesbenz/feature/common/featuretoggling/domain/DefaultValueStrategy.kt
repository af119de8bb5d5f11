package mercedesbenz.feature.common.featuretoggling.domain

/**
 * Where the value of a feature comes from while the service has none: a [Value] given by the
 * caller, or the defaults registered with the service ([FeatureDefaults]).
 */
sealed class DefaultValueStrategy<T> {
    class Value<T>(val value: T) : DefaultValueStrategy<T>()
    class FeatureDefaults<T> : DefaultValueStrategy<T>()
}
