/*
 * Sends a parking card action for the signed-in user to the parking repository on the background
 * dispatcher, refreshes the onboarding data, and then handles the wrapped result as a success, an
 * error or a cancellation.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayAction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal suspend fun ParkingOnboardingDetailBaseViewModel.performActionOnParkingCardBlock(
    it: MBResult<User>,
    finOrVin: String,
    accessId: String,
    accessType: AccessType,
    action: AccessPayAction,
) {
    val result = resultOf(backgroundDispatcher) {
        // The cast requires `it` to be a Success; any other MBResult case throws here, inside the
        // resultOf block.
        val ciamUserId = (it as MBResult.Success<User>).data.ciamId
        parkingRepository.performActionOnParkingCard(
            ciamUserId,
            finOrVin,
            accessId,
            accessType,
            action,
        )
    }
    // Runs after every outcome, before the result is handled.
    updateOnboardingData()
    when (result) {
        is OnSuccess<AccessPayStatusItem> -> {
            // Only a DELETE success is handled further; a success for any other action ends after
            // the refresh.
            if (action == AccessPayAction.DELETE) {
                handleAccessPaySuccessResponse(result.get().accessStatus)
            }
        }
        is OnError -> {
            handleAccessPayErrorResponse(action, result.exception)
        }
        is OnCancelException -> {
            // A cancellation is only logged.
            MyStarLogger.d("Cancel reactivateParkingCard api call is cancelled")
        }
    }
}
