/*
 * Wraps one wash station as a recycler row: the service builds its view state once, when the item
 * is constructed, and CreateContent renders that state with the click callback.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationListItemContent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem

class WashStationListItem(
    washStationPoint: WashStationPoint,
    washStationListItemService: WashStationListItemService,
    private val clicked: () -> Unit
) : ComposableRecyclerItem() {

    /**
     * Computed eagerly in the constructor, so the distance and availability are a snapshot taken
     * when the item is created.
     */
    val viewState = washStationListItemService.getViewState(washStationPoint)

    @Composable
    override fun CreateContent() {
        // Keeps the first view state for the life of this composition.
        val remembered = remember { viewState }
        WashStationListItemContent(remembered, clicked)
    }
}
