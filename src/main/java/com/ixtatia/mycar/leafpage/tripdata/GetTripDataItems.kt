/*
 * Contract for building trip data list items from car status.
 */
package com.ixtatia.mycar.leafpage.tripdata

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory

interface GetTripDataItems {
  /**
   * Suspends, and takes a nullable CarStatus, so callers may pass null.
   */
  public suspend fun execute(carStatus: CarStatus?): List<MyStarListItemComposableFactory>
}
