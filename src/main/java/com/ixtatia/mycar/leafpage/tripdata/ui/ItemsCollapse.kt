/*
 * For hybrid and plug-in fuel types, a list longer than MAX_ITEMS gets an accordion row appended
 * at its end; while collapsed, only the first MAX_ITEMS items come before it.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.utils.FuelType

class ItemsCollapse {
    fun withCollapse(
        collapse: Boolean,
        accordionId: String,
        fuelType: FuelType?,
        items: List<MyStarListItemComposableFactory>
    ): List<MyStarListItemComposableFactory> =
        if ((fuelType == FuelType.HYBRID || fuelType == FuelType.PLUGIN) && items.size > MAX_ITEMS) {
            ArrayList<MyStarListItemComposableFactory>().apply {
                if (collapse) addAll(items.take(MAX_ITEMS)) else addAll(items)
                add(TripDataAccordionListItem(accordionId, collapsed = collapse))
            }
        } else {
            items
        }

    companion object {
        private const val MAX_ITEMS = 4
    }
}
