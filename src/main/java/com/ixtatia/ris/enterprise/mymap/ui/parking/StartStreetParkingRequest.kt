/*
 * Starts on-street parking for a spot and vehicle and lets onStartParkingResponse update the
 * payment item. It then records the start-payment tap event.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingEvent

internal suspend fun StreetParkingDetailViewModel.startStreetParkingRequest(
    spotId: String,
    finOrVin: String,
    user: User,
    paymentItem: ParkingPaymentItem,
) {
    // Called directly rather than through resultOf, so an exception here skips both the response
    // handling and the tracking event.
    val startParkingResponse = parkingRepository.startOnstreetParking(spotId, finOrVin, user.ciamId)
    onStartParkingResponse(startParkingResponse, paymentItem)
    ParkingEvent.MapCategorySearchParkingStartPaymentTapped.trackEvent()
}
