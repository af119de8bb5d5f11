/*
 * Exposes the latest reported list of feature-flag keys as a mutable state flow.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.featuretoggle

import kotlinx.coroutines.flow.MutableStateFlow

interface FeatureToggleManager {
    val featureToggleFlow: MutableStateFlow<List<String>>
}
