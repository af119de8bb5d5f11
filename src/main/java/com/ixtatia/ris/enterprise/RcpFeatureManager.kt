/*
 * Read side of the feature list: exposes the available leaf page groups as a StateFlow.
 */
package com.ixtatia.ris.enterprise

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import kotlinx.coroutines.flow.StateFlow

interface RcpFeatureManager {
    val featuresAvailableFlow : StateFlow<List<LeafPageGroup>>
}
