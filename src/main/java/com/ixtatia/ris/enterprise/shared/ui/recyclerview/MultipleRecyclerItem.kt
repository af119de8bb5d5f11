package com.ixtatia.ris.enterprise.shared.ui.recyclerview

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * RecyclerView item for multiple view types.
 */
abstract class MultipleRecyclerItem : MBBaseRecyclerItem() {

    /**
     * indicates if this item should be visible or not
     */
    var isItemVisible = true

    /**
     * Defaults to hashCode(), so two items with equal hash codes report the same identifier.
     */
    @StableIgnored
    open fun getIdentifier(): Int {
        return hashCode()
    }

    companion object {
        const val NO_RESOURCE_ID = 0
    }
}
