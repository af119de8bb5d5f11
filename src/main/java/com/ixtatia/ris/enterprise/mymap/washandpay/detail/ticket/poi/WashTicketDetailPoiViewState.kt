/*
 * Holds the station section of a wash ticket detail screen as a sealed pair of states that share
 * every field through the base constructor, so a caller can read all fields from either state
 * without casting.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action

sealed class WashTicketDetailPoiViewState(
    val stationHeadline: String,
    val stationRedeemedDescription: String,
    val poiImageUrl: String,
    val washStationName: String,
    val washStationLocationFormatted: String,
    val actionSendToCar: Action?,
    val actionRoute: Action?
) {
    /**
     * Passes every value through unchanged, and either action may still be null here.
     */
    class AvailableViewState(
        stationHeadline: String,
        stationRedeemedDescription: String,
        poiImageUrl: String,
        washStationName: String,
        washStationLocationFormatted: String,
        actionSendToCar: Action?,
        actionRoute: Action?
    ) : WashTicketDetailPoiViewState(
        stationHeadline,
        stationRedeemedDescription,
        poiImageUrl,
        washStationName,
        washStationLocationFormatted,
        actionSendToCar,
        actionRoute
    )

    /**
     * Takes only four values and fixes the redeemed description to String() and both actions to
     * null, so send-to-car and route are never offered in this state.
     */
    class RedeemedOrExpiredViewState(
        stationHeadline: String,
        poiImageUrl: String,
        washStationName: String,
        washStationLocationFormatted: String
    ) : WashTicketDetailPoiViewState(
        stationHeadline,
        String(),
        poiImageUrl,
        washStationName,
        washStationLocationFormatted,
        null,
        null
    )
}
