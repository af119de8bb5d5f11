package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import kotlinx.coroutines.launch

/**
 * Class to perform an action, such as deleting a card, on a parking card.
 * @param vinOrFin vehicle identification number.
 * @param model parking onboarding view model.
 * @param accessId id of the parking access the action applies to.
 * @param accessType type of card.
 * @param isDeleteCard flag to indicate if selected option is to delete card or not. If true user selected to delete card.
 */
class PerformActionOnParkingCardCallback(
    private val vinOrFin: String,
    private val model: ParkingOnboardingViewModel,
    private val accessId: String,
    private val accessType: AccessType,
    private val isDeleteCard: Boolean
) {

    /**
     * Runs the card action in the view model's scope, using the user's ciamId with the vehicle,
     * access id and card type.
     */
    operator fun invoke(user: UserTaskResult) {
        model.launch {
            val result = with(model) {
                // resultOf runs with the launched coroutine as its receiver inside the view
                // model's scope, so the outcome arrives as a result to match on.
                this@launch.resultOf {
                    model.parkingRepository.performActionOnParkingCard(vinOrFin, user.user.ciamId, accessId, accessType)
                }
            }
            when {
                result is OnSuccess -> {
                    // On success the onboarding data is updated after the card action.
                    model.updateOnboardingData()
                }
                result is OnError -> {
                    if (isDeleteCard) model.showDeletionErrorDialog.sendEvent(Unit)
                }
                // A cancelled call only logs; no dialog or data update follows.
                result is OnCancelException -> MBLoggerKit.d("Cancel reactivateParkingCard api call is cancelled")
            }
        }
    }
}
