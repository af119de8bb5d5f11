/*
 * Asks parkingRepository to retry the user's payment, forwarding only user.ciamId. Nothing is
 * caught here, so failures reach the caller, which wraps this call in resultOf.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentRetryResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

internal suspend fun StreetParkingDetailViewModel.fetchRetryPayment(user: User): PaymentRetryResponse = parkingRepository.retryPayment(
    user.ciamId
)
