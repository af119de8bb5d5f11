package com.ixtatia.mycar.core.contract.featureflags

import kotlinx.coroutines.flow.StateFlow

/**
 * The feature flags that are switched on for the user (LaunchDarklyRepository keeps them).
 */
interface ActiveFeatureFlagsManager {
    val activeFeatureFlagsFlow: StateFlow<Set<String>>

    fun isFeatureActive(featureKey: String): Boolean
}
