/*
 * Contract for acting on a single list item factory. An implementation reports its outcome through
 * the two callbacks, passing either info popup data or navigation parameters back to the caller.
 */
package com.ixtatia.mycar.leafpage.tripdata

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory

interface TripDataItemProcessor {
  public fun processAction(
    item: MyStarListItemComposableFactory,
    onInfoClicked: (InfoPopupData) -> Unit,
    onNavigationClicked: (NavigationParams) -> Unit,
  )
}
