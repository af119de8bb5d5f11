package com.ixtatia.ris.enterprise

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One flow backs both the read and write interfaces and starts empty by default.
 */
class RcpFeatureManagerImpl(
    private val mutableFeaturesAvailable: MutableStateFlow<List<LeafPageGroup>> = MutableStateFlow(emptyList()),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : RcpFeatureManager, RcpFeatureStateManager {

    override val featuresAvailableFlow: StateFlow<List<LeafPageGroup>> = mutableFeaturesAvailable

    override fun updateListOfAvailableFeatures(features: List<LeafPageGroup>) {
        // Emission runs later on the scope, so the flow may not hold the new list when this
        // returns, and close calls may land out of order.
        coroutineScope.launch {
            mutableFeaturesAvailable.emit(features)
        }
    }
}
