/*
 * Holds feature defaults in the given mutable map and exposes that map directly; merging
 * overwrites its keys with the other's values.
 */
package mercedesbenz.feature.common.featuretoggling

import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults

internal class InnerFeatureDefaultsImpl(private val values: MutableMap<String, Any?>) : FeatureDefaults {

    override val defaults: Map<String, Any?>
        get() = values

    override fun merge(other: FeatureDefaults) {
        values.putAll(other.defaults)
    }
}
