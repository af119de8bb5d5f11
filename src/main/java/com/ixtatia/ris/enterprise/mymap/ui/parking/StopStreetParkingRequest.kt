/*
 * Stops on-street parking for the vehicle, with no spot id needed, and passes the response to
 * onStopParkingResponse. It then tracks the stop-payment tap.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingEvent

internal suspend fun StreetParkingDetailViewModel.stopStreetParkingRequest(
    finOrVin: String,
    user: User,
    paymentItem: ParkingPaymentItem,
) {
    val stopParkingResponse = parkingRepository.stopOnstreetParking(finOrVin, user.ciamId)
    onStopParkingResponse(stopParkingResponse, paymentItem)
    // Sent only after the response is handled, so if the repository call throws, no event is
    // recorded.
    ParkingEvent.MapCategorySearchParkingStopPaymentTapped.trackEvent()
}
