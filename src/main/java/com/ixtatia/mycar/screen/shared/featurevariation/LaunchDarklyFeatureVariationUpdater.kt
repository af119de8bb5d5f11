package com.ixtatia.mycar.screen.shared.featurevariation

import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling

/**
 * Reads the text variations of the feature toggle service: all of them, or one by key ("" when the
 * service has none).
 */
class LaunchDarklyFeatureVariationUpdater {

    fun fetchVariations(): Map<String, String> =
        MBFeatureToggling.featureToggleService().getAllFlags()
            .mapNotNull { (key, value) -> (value as? String)?.let { key to it } }
            .toMap()

    fun fetchVariation(key: String): String =
        MBFeatureToggling.featureToggleService().typedVariation(key, String::class.java) ?: ""
}
