/*
 * Declares how category search builds a charging station's result row.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider

/**
 * Builds the list items of a category search's results.
 */
interface CategorySearchItemCreator {

    /**
     * Each dependency is passed in with every call, so the caller supplies the vehicle data, map
     * manager, feature checker and reservation provider that it holds.
     */
    fun createChargingStationItem(
        chargingPoint: ChargingPoint,
        vehicleDataProvider: VehicleDataProvider,
        chargingMapManager: ChargingMapManager,
        featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
        chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider
    ): ChargingStationItem
}
