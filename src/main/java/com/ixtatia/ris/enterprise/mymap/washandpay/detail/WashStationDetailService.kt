/*
 * Prepares the content of a wash station detail screen. Station data comes from the wash
 * repository and header state from the list item service. Distance and duration come from a car
 * route between the vehicle's position and the station, with dash placeholders when no route can
 * be computed. Error popups are shown and hidden by copying a given view state with a new
 * errorPopup value, so the service itself holds no screen state.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.items.WashStationListItemService
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayRepository
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

class WashStationDetailService(
    private val context: Context,
    private val vehicleDataProvider: VehicleDataProvider,
    private val routeRepository: RouteRepository,
    private val washAndPayRepository: WashAndPayRepository,
    private val itemListService: WashStationListItemService,
    private val durationFormatter: DurationFormatter,
    private val unitProvider: UnitProvider,
) {

    companion object {
        /**
         * A dash put before the unit labels when distance or duration is unknown.
         */
        const val VALUE_PLACEHOLDER = "-"
    }

    fun getHeaderViewState(washStationPoint: WashStationPoint): WashStationListItemService.WashStationListItemViewSate =
        itemListService.getViewState(washStationPoint)

    fun getDurationPlaceholder() = """$VALUE_PLACEHOLDER ${context.getString(R.string.format_minute)}"""

    fun getDistancePlaceholder() = """$VALUE_PLACEHOLDER ${context.getString(R.string.format_kilo_meter)}"""

    /**
     * getOrNull turns a failed fetch into null, so callers must treat null as a missing station.
     */
    suspend fun loadDetailWashStationPoint(poiId: String): WashStationPoint? =
        washAndPayRepository.fetchWashStationDetail(poiId).getOrNull()

    /**
     * Returns distance first, then duration. Both fall back to placeholders when positionIfValid
     * is null or the repository finds no route.
     */
    suspend fun getDistanceAndDurationFromRouteInfo(washStationPoint: WashStationPoint): Pair<String, String> {
        return vehicleDataProvider.positionIfValid?.let {
            routeRepository.getFirstRouteInfo(arrayOf(it, washStationPoint.coordinates), TransportMode.CAR)
                ?.let { routeInfo -> getDistanceAndDurationPair(routeInfo) }
        } ?: getPlaceholderPair()
    }

    private fun getPlaceholderPair(): Pair<String, String> = getDistancePlaceholder() to getDurationPlaceholder()

    /**
     * Seconds are divided by 60 before formatting, so 1800 s is passed on as 30 minutes.
     */
    private fun getDistanceAndDurationPair(routeInfo: RouteInfo): Pair<String, String> =
        getDistanceString(context, routeInfo.totalDistance, unitProvider.getDistanceUnit()) to
                durationFormatter.narrowedTimeString(context.resources, routeInfo.totalDurationInSec / 60, true)

    /**
     * A null view state stays null, so no popup appears. Otherwise only a close button is set, and
     * it is wired to onBtnClicked.
     */
    fun showTransactionFailedErrorPopup(
        viewState: WashStationDetailViewState?,
        onBtnClicked: () -> Unit,
    ): WashStationDetailViewState? =
        viewState?.copy(
            errorPopup = WashAndPayPopup(
                title = context.getString(R.string.mystar_general_error_title),
                message = context.getString(R.string.mystar_generic_error_message),
                positiveButtonText = context.getString(R.string.mystar_generic_close),
                onPositiveButtonClicked = onBtnClicked
            )
        )

    /**
     * Clears only the popup and leaves every other field as it was.
     */
    fun hideErrorPopup(
        viewState: WashStationDetailViewState?
    ): WashStationDetailViewState? = viewState?.copy(errorPopup = null)
}
