package com.ixtatia.ris.enterprise

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One flow backs both the read and write interfaces and starts empty by default.
 */
class RcpFeatureManagerImpl(
    private val mutableFeaturesAvailable: MutableStateFlow<List<LeafPageGroup>> = MutableStateFlow(emptyList())
) : RcpFeatureManager, RcpFeatureStateManager {

    override val featuresAvailableFlow: StateFlow<List<LeafPageGroup>> = mutableFeaturesAvailable

    override fun updateListOfAvailableFeatures(features: List<LeafPageGroup>) {
        // The value is set before this returns, so the latest call always holds the final list.
        mutableFeaturesAvailable.value = features
    }
}
