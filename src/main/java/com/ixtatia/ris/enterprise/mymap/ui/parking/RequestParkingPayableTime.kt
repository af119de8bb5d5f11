/*
 * Runs the on-street payable-time fetch on backgroundDispatcher inside resultOf. It then clears
 * the payment item's progress flag and hands the wrapped result to
 * checkParkingPayableTimeResponse.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

/**
 * Request Parking Payable Time.
 *
 */
internal suspend fun StreetParkingDetailViewModel.requestParkingPayableTime(spotId: String,
                                                                            finOrVin: String,
                                                                            user: User,
                                                                            paymentItem: ParkingPaymentItem) {
    val result = resultOf(backgroundDispatcher) {
        fetchOnStreetPayableTime(spotId, finOrVin, user)
    }
    // Cleared before the result is inspected, so the progress state ends whichever outcome
    // resultOf reports.
    paymentItem.isParkingProgress.value = false
    checkParkingPayableTimeResponse(result, paymentItem)
}
