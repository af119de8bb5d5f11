/*
 * Builds one charging station list item from a charging point. It uses the stored context and the
 * vehicle's current coordinate, which is null while there is no vehicle data yet. The item also
 * gets a click action that tracks the event and opens the matching map marker.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent

class CategorySearchItemCreatorImpl(
    private val context: Context
) : CategorySearchItemCreator {

    override fun createChargingStationItem(
        chargingPoint: ChargingPoint,
        vehicleDataProvider: VehicleDataProvider,
        chargingMapManager: ChargingMapManager,
        featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
        chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider
    ): ChargingStationItem {
        return ChargingStationItem(
            context,
            chargingPoint,
            vehicleDataProvider.vehicleData.value?.coordinate,
            featureVisibilityCheckerAbstraction,
            chargingReservationAvailabilityProvider
        ) {
            // Tracks the click before handing it to the marker.
            MapControlEvent.SearchLocationClicked("charging_stations").trackEvent()
           // Looks up the marker by the point's identifier. If no marker is registered under it,
           // the click ends after tracking.
           chargingMapManager.chargingStationMarkers[chargingPoint.identifier]?.onChargingMarkerClicked()
        }

    }
}
