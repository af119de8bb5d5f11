/*
 * Turns a wash station into the display state for one list row. getViewState gathers the cheapest
 * offer's price text, an availability text and colour from the opening service, a straight-line
 * distance from the vehicle, and a sort distance from CategorySearchDistanceService. The vehicle
 * position is read from the current value of carPositionFlow and the map centre from the map
 * manager on every call, so each result reflects the moment it was built. The formatter and
 * opening service default to new instances unless others are passed in.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.leafpage.shared.components.map.AvailabilityColor
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDistanceService
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationOpeningService
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import kotlin.math.roundToInt

class WashStationListItemService(
    private val context: Context,
    private val vehicleDataProvider: VehicleDataProvider,
    private val mapManager: MapManager,
    private val unitProvider: UnitProvider,
    private val washStationFormatter: WashOfferFormatter = WashOfferFormatter(),
    private val washStationOpeningService: WashStationOpeningService = WashStationOpeningService()
) {
    companion object {
        /**
         * Formatted into the distance unit string when no vehicle distance can be computed.
         */
        private const val NO_VALUE = "0"
    }

    fun getViewState(washStationPoint: WashStationPoint): WashStationListItemViewSate {
        // The sort distance comes from this service, which is given the station, the vehicle and
        // the map centre, while the displayed distance is computed separately below.
        val defaultDistanceService = getDefaultDistanceService(washStationPoint)
        val availability = washStationOpeningService.getStationAvailability(washStationPoint)

        return WashStationListItemViewSate(
            title = washStationPoint.title,
            cheapestPriceText = washStationFormatter.formatTotalAmountCurrency(washStationPoint.getCheapestOffer()),
            addressText = washStationPoint.address?.shortText?.toString() ?: "",
            availabilityText = getAvailabilityText(availability),
            availabilityColor = getAvailabilityColor(availability),
            straightLineDistanceText = getDistanceStringOrDefault(washStationPoint),
            sortDistance = defaultDistanceService.sortDistance
        )
    }

    /**
     * A null flow value gives a null vehicle coordinate here.
     */
    private fun getDefaultDistanceService(washStationPoint: WashStationPoint): CategorySearchDistanceService =
        CategorySearchDistanceService(
            context,
            washStationPoint.coordinates,
            (vehicleDataProvider.carPositionFlow.value as MovingVehicleData?)?.coordinate,
            mapManager.myMap.currentCenter
        )

    /**
     * OPEN and OPEN247 share the same "open now" text.
     */
    private fun getAvailabilityText(availability: WashStationOpeningService.StationAvailability): String? =
        when (availability) {
            WashStationOpeningService.StationAvailability.OPEN,
            WashStationOpeningService.StationAvailability.OPEN247 -> context.getString(R.string.mystar_washstationview_wash_and_pay_availability_open_now)

            WashStationOpeningService.StationAvailability.CLOSED -> context.getString(R.string.mystar_washstationview_wash_and_pay_availability_closed)
            // An unknown state yields no availability text at all.
            WashStationOpeningService.StationAvailability.UNKNOWN -> null
        }

    /**
     * Only OPEN and OPEN247 give GREEN; CLOSED and UNKNOWN both fall through to RED.
     */
    private fun getAvailabilityColor(availability: WashStationOpeningService.StationAvailability): AvailabilityColor =
        when (availability) {
            WashStationOpeningService.StationAvailability.OPEN,
            WashStationOpeningService.StationAvailability.OPEN247 -> AvailabilityColor.GREEN

            else -> AvailabilityColor.RED
        }

    /**
     * The computed distance uses the static UnitProvider unit, while the fallback asks the
     * injected unitProvider which unit string to use.
     */
    private fun getDistanceStringOrDefault(washStationPoint: WashStationPoint): String =
        getPoiDistanceFromVehicle(washStationPoint.coordinates)?.toInt()?.let { distance ->
            getDistanceString(
                context,
                distance,
                UnitProvider.getDistanceUnit()
            )
        } ?: run {
            // When the station or vehicle position is missing, the text reads as zero in the
            // chosen unit, so it is never empty.
            if (unitProvider.isDistanceKilometer()) {
                context.getString(R.string.mycar_common_value_unit_distance_m, NO_VALUE)
            } else {
                context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
            }
        }

    /**
     * Returns null when the station has no coordinates, the flow holds no vehicle data, or the
     * vehicle has no coordinate; otherwise the distance is rounded to the nearest integer, e.g.
     * 1234.6 becomes 1235.
     */
    private fun getPoiDistanceFromVehicle(coordinate: GeoCoordinate?): Int? =
        coordinate?.let { poiCoordinate ->
            (vehicleDataProvider.carPositionFlow.value as MovingVehicleData?)?.let { vehicleData ->
                vehicleData.coordinate?.distanceTo(poiCoordinate)?.roundToInt()
            }
        }

    /**
     * Immutable row state; address and distance text are always non-null, while the title, price
     * and availability text may be null.
     */
    data class WashStationListItemViewSate(
        val title: String?,
        val cheapestPriceText: String?,
        val addressText: String,
        val availabilityText: String?,
        val availabilityColor: AvailabilityColor,
        val straightLineDistanceText: String,
        val sortDistance: Int
    )
}
