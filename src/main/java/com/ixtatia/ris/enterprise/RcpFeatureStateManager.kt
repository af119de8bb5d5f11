/*
 * Write side of the feature list: replaces the available leaf page groups.
 */
package com.ixtatia.ris.enterprise

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup

interface RcpFeatureStateManager {
    fun updateListOfAvailableFeatures(features : List<LeafPageGroup>)
}
