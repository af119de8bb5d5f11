/*
 * Handles a tap on a trip data row by calling the caller's navigation or info popup callback.
 * Items of any other type are logged as a warning and ignored. Navigation takes precedence over
 * the popup. A row with neither does nothing.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.tripdata.TripDataItemProcessor
import com.ixtatia.mycar.leafpage.tripdata.ui.TripDataListItem
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class TripDataItemProcessorImpl : TripDataItemProcessor {
    override fun processAction(
        item: MyStarListItemComposableFactory,
        onInfoClicked: (InfoPopupData) -> Unit,
        onNavigationClicked: (NavigationParams) -> Unit
    ) {
        if (item !is TripDataListItem) {
            MyStarLogger.w("Skipping item click processing. Unexpected item type: $item", TAG)
            return
        }

        // The return exits processAction, so a row carrying both a link and a popup only
        // navigates.
        item.navigation?.let { navigation ->
            onNavigationClicked(navigation)
            return
        }
        item.infoPopup?.let { infoPopup ->
            onInfoClicked(infoPopup)
        }
    }

    companion object {
        private const val TAG = "TripDataItemProcessorImpl"
    }
}
