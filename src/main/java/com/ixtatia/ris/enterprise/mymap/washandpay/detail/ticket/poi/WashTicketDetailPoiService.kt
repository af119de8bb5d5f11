/*
 * Builds the station section of a wash ticket detail screen and handles its two buttons.
 * getViewState chooses one of two view states. A redeemed or expired ticket gets only the
 * headline, a static map image, and the station title and address. An available ticket also gets a
 * description and optional send-to-car and route actions. Each action is present only when its
 * feature check passes at build time. Its click lambda first tracks the click under the given
 * screen name, then hands the station to SendToCarRepository or MapNavigator.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources

/**
 * Height part of the 19:9 ratio used for the map image, applied as width * 9 / 19.
 */
private const val HEIGHT_ASPECT_RATIO = 9

private const val WITH_ASPECT_RATIO = 19

internal class WashTicketDetailPoiService(
    private val context: Context,
    private val mapManager: MapManager,
    private val sendToCarRepository: SendToCarRepository,
    private val mapNavigator: MapNavigator,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val washAndPayTracker: WashAndPayTracker,
) {

    /**
     * Queried anew on each view-state build, so the route button follows the current feature
     * visibility.
     */
    private fun isRoutePlanningVisible() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-washingstations-route-button")

    fun getViewState(washStationProduct: WashStationProduct, trackingScreenName: String): WashTicketDetailPoiViewState = if (washStationProduct.isRedeemedOrExpired()) {
        getRedeemedExpiredViewState(washStationProduct.washStationPoint)
    } else {
        getAvailableViewState(washStationProduct.washStationPoint, trackingScreenName)
    }

    private fun getRedeemedExpiredViewState(
        washStationPoint: WashStationPoint
    ): WashTicketDetailPoiViewState {
        val title = context.getString(R.string.mystar_wash_and_pay_confirmation_station_headline)
        val mapImageUrl = getPoiImageUrl(washStationPoint)
        val poiTitle = washStationPoint.title.orEmpty()
        val poiAddress = washStationPoint.address?.formatted.orEmpty()
        return WashTicketDetailPoiViewState.RedeemedOrExpiredViewState(
            title,
            mapImageUrl,
            poiTitle,
            poiAddress,
        )
    }

    /**
     * Unlike the redeemed state, this one includes a description and two optional actions; their
     * lambdas capture the station and screen name for use when clicked later.
     */
    private fun getAvailableViewState(
        washStationPoint: WashStationPoint,
        trackingScreenName: String
    ): WashTicketDetailPoiViewState {
        val title = context.getString(R.string.mystar_wash_and_pay_confirmation_station_headline)
        val description = context.getString(R.string.mystar_wash_and_pay_confirmation_station_redeemed_description)
        val mapImageUrl = getPoiImageUrl(washStationPoint)
        val poiTitle = washStationPoint.title.orEmpty()
        val poiAddress = washStationPoint.address?.formatted.orEmpty()
        val sendToCarAction = getSendToCarAction(
            washStationPoint,
            trackingScreenName
        )
        val routeAction = getRouteAction(
            washStationPoint,
            trackingScreenName
        )
        return WashTicketDetailPoiViewState.AvailableViewState(
            title,
            description,
            mapImageUrl,
            poiTitle,
            poiAddress,
            sendToCarAction,
            routeAction,
        )
    }

    /**
     * The screen width and a derived height are passed to getMapImageUrl with height first,
     * together with the station coordinates and whether night-mode resources are active.
     */
    private fun getPoiImageUrl(washStationPoint: WashStationPoint): String {
        val (width, height) = getSizeForMapImage()
        return mapManager.getMapImageUrl(
            height,
            width,
            washStationPoint.coordinates,
            context.resources.isUsingNightModeResources()
        )
    }

    /**
     * Reads the current value of sendToCarEnableEvent once; a later change does not add or remove
     * the action from a state already built. Returns null when disabled.
     */
    private fun getSendToCarAction(
        washStationPoint: WashStationPoint,
        trackingScreenName: String
    ) = if (sendToCarRepository.sendToCarEnableEvent.value) {
        Action(
            R.drawable.ic_sendtocar,
            context.getString(R.string.mystar_wash_and_pay_confirmation_station_send_to_car),
            { sendToCarClicked(washStationPoint, trackingScreenName) }
        )
    } else {
        null
    }

    private fun getRouteAction(
        washStationPoint: WashStationPoint,
        trackingScreenName: String
    ) = if (isRoutePlanningVisible()) {
        Action(
            R.drawable.ic_navigate_to,
            context.getString(R.string.mystar_wash_and_pay_confirmation_station_route),
            { routeClicked(washStationPoint, trackingScreenName) }
        )
    } else {
        null
    }

    /**
     * Tracking happens before the share sheet opens, and the waypoint carries an empty title
     * rather than null when the station has none.
     */
    private fun sendToCarClicked(washStationPoint: WashStationPoint, trackingScreenName: String) {
        washAndPayTracker.trackSendToCarClicked(trackingScreenName)
        sendToCarRepository.openSendToCarShareSheetForSinglePoi(
            sendToCarRepository.createSendToCarWaypoint(
                title = washStationPoint.title.orEmpty(),
                coordinate = washStationPoint.coordinates,
                address = washStationPoint.address?.toMapAddress(),
            ), ANALYTICS_FEATURE_NAME_WASH_STATIONS
        )
    }

    /**
     * Switches to the map tab before asking for the route fragment.
     */
    private fun routeClicked(washStationPoint: WashStationPoint, trackingScreenName: String) {
        washAndPayTracker.trackRouteClicked(trackingScreenName)
        mapNavigator.openMapTab()
        show(washStationPoint)
    }

    private fun show(washStationPoint: WashStationPoint) {
        // Unlike the waypoint path, the title and formatted address are passed through as is, so
        // they may be null here.
        mapNavigator.showRouteFragment(
            PoiDetail(
                null,
                washStationPoint.title,
                washStationPoint.coordinates,
                "",
                washStationPoint.address?.formatted,
            ), true
        )
    }

    /**
     * Returns (width, height) in pixels, and integer division truncates the height: a width of
     * 1080 gives 1080 * 9 = 9720, and 9720 / 19 = 511.
     */
    private fun getSizeForMapImage(): Pair<Int, Int> {
        val widthPx = context.resources.displayMetrics.widthPixels
        val heightPx = (widthPx * HEIGHT_ASPECT_RATIO) / WITH_ASPECT_RATIO
        return widthPx to heightPx
    }

    companion object {
        /**
         * Feature name handed to the send-to-car share sheet alongside the waypoint.
         */
        private const val ANALYTICS_FEATURE_NAME_WASH_STATIONS = "washStations"
    }
}
