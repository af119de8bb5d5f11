/*
 * Retries the user's payment on backgroundDispatcher via resultOf, then clears the item's progress
 * flag. The outcome becomes UI feedback: success sends a retry-success event. An error sends the
 * generic error dialog event and logs the stack trace. A cancellation is only logged at debug
 * level.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal suspend fun StreetParkingDetailViewModel.retryPaymentAndReport(
    user: User,
    paymentItem: ParkingPaymentItem,
) {
    val result = resultOf(backgroundDispatcher) { fetchRetryPayment(user) }
    // Cleared before branching, so every outcome, including cancellation, ends the progress state.
    paymentItem.isParkingProgress.value = false
    when (result) {
        is OnSuccess -> {
            showRetrySuccessResponse.sendEvent(Unit)
        }
        is OnError -> {
            showParkingGenericErrorDialog.sendEvent(Unit)
            MyStarLogger.e("Parking retry payment failed ${result.exception.stackTraceToString()}")
        }
        // A cancelled retry sends no event; the progress was already cleared above.
        is OnCancelException -> MyStarLogger.d("Parking retry payment cancelled")
    }
}
