package com.ixtatia.ris.enterprise.mymap.ui.route

import android.content.Context

import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection
import com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem
import com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview
import com.ixtatia.ris.enterprise.mymap.eqroute.model.RouteResponse
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.route.isEvRouteInfoFeatureVisible
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

/**
 * Picks route-detail list items and fills the EV summary, using the EV variants only when the EV
 * route info feature is visible.
 */
class EvRouteHelper(private val navigator: MapNavigator,
                    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
                    private val durationFormatter: DurationFormatter) {

    fun createEvRouteSectionHeaderItem(): MultipleRecyclerItem {
        return if (isEvRouteInfoFeatureVisible(featureVisibilityChecker)) {
            ElectricIntelligenceRouteDetailsSection(navigator)
        } else {
            DetailsItem()
        }
    }

    fun createEvRouteManeuverItem(context: Context,
                                  addressRepository: AddressRepository,
                                  index: Int,
                                  waypoints: ArrayList<RouteWaypoint>,
                                  routeOverview: RouteOverview,
                                  prevRouteOverview: RouteOverview?,
                                  onClicked: ((Int) -> Unit)? = null): MultipleRecyclerItem {
        // Only the V2 item gets the previous overview, the formatter and origin/destination flags
        // taken from typeOfLocation.
        return if (isEvRouteInfoFeatureVisible(featureVisibilityChecker)) {
            EqOptimizedRouteDetailsV2Item(context,
                    addressRepository,
                    routeOverview,
                    prevRouteOverview,
                    routeOverview.isOrigin(),
                    routeOverview.isDestination(),
                    waypoints,
                    index,
                    durationFormatter,
                    onClicked)
        } else {
            EqOptimizedRouteDetailsItem(context, addressRepository, index, waypoints, routeOverview, onClicked)
        }
    }

    fun setupEvRouteInfo(context: Context,
                         items: List<MultipleRecyclerItem>,
                         routeResponse: RouteResponse,
                         isEvRouteInfoVisible: NonNullableLiveData<Boolean>,
                         evRouteInfoStops: NonNullableLiveData<String>,
                         evRouteInfoDuration: NonNullableLiveData<String>) {
        // This flag is written first and gates the rest; when hidden, stops and duration keep
        // whatever values they already held.
        isEvRouteInfoVisible.value = isEvRouteInfoFeatureVisible(featureVisibilityChecker)
        if (!isEvRouteInfoVisible.value) return

        // Only V2 items are counted, so any other item type in the list adds no stopover.
        val stopOvers = items.filterIsInstance<EqOptimizedRouteDetailsV2Item>().count { it.isStopOver() }
        var totalChargingTime = 0
        // Sums charging time over every overview, not only those counted as stopovers.
        routeResponse.detail.overviews.forEach { it -> totalChargingTime += it.chargingTime }

        // With zero stopovers both fields show "-", even if the summed charging time is nonzero.
        if (stopOvers > 0) {
            val evRoutePlurals = context.resources.getQuantityString(R.plurals.mystar_route_planning_charging_stops_plurals, stopOvers, stopOvers)
            evRouteInfoStops.value = evRoutePlurals
            // Integer division drops the remainder, e.g. 150 / 60 = 2 minutes.
            evRouteInfoDuration.value = durationFormatter.narrowedTimeString(context.resources, totalChargingTime / SECOND_TO_MIN_DIVISOR, true)
        } else {
            evRouteInfoStops.value = NO_VALUE
            evRouteInfoDuration.value = NO_VALUE
        }
    }

    /**
     * Exact, case-sensitive match; any other spelling is neither origin nor destination.
     */
    private fun RouteOverview.isOrigin(): Boolean = this.typeOfLocation == ORIGIN

    private fun RouteOverview.isDestination(): Boolean = this.typeOfLocation == DESTINATION

    companion object {
        private const val ORIGIN = "origin"
        private const val DESTINATION = "destination"
        private const val SECOND_TO_MIN_DIVISOR = 60
        private const val NO_VALUE = "-"
    }
}
