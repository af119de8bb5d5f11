package com.ixtatia.mycar.screen.shared.featurevariation

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling

/**
 * Reads the text variations of the feature toggle service: all of them, or one by key ("" when the
 * service has none).
 */
class LaunchDarklyFeatureVariationUpdater {

    fun fetchVariations(): Map<String, String> =
        MBFeatureToggling.featureToggleService().getAllFlags()
            .mapNotNull { (key, value) -> ((value as? LDValue)?.takeIf { it.type == LDValueType.STRING }?.stringValue() ?: value as? String)?.let { key to it } }
            .toMap()

    fun fetchVariation(key: String): String =
        MBFeatureToggling.featureToggleService().typedVariation(key, String::class.java) ?: ""
}
