/*
 * Wraps a station's working hours as a recycler item that renders shared Compose content.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.mycar.screen.leafpage.shared.components.map.WorkingHoursContent
import com.ixtatia.mycar.screen.leafpage.shared.components.map.WorkingHoursViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem

class WashStationWorkingHoursItem(
    washStationPoint: WashStationPoint,
    washStationWorkingHoursService: WashStationWorkingHoursService
) :
    ComposableRecyclerItem() {

    /**
     * Built once when the item is constructed, so the service runs once per item rather than on
     * each composition.
     */
    val viewState = washStationWorkingHoursService.getViewState(washStationPoint)

    @Composable
    override fun CreateContent() {
        // Shadows the property; remember keeps this instance across recompositions.
        val viewState = remember { viewState }
        WorkingHoursContent(viewState = viewState)
    }
}
