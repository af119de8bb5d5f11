/*
 * Holds the 3-D Secure flow of the challenge activity in a ViewModel. The controller is kept here
 * so it outlives activity recreation. The flow is given threedsCallback and navigationCallback,
 * which only post to the two events. The activity observes those events to show a screen or to
 * finish with the outcome.
 */
package com.drasazo.android.controllers.threeds.full

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.router.ThreedsController
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the 3-D Secure flow of [ThreedsChallengeActivity] across configuration changes: its
 * controller, the screen to show and the flow's outcome, which the activity turns into its result.
 */
internal class ThreedsChallengeActivityViewModel : ViewModel() {

    /**
     * Set from outside; this class only stores it and never calls it.
     */
    var controller: ThreedsController? = null

    val updateStateEvent = SingleLiveEvent<NavigationState>()
    val threedsCallbackStateEvent = SingleLiveEvent<ThreedsCallbackState>()

    val threedsCallback: ThreedsCallback = object : ThreedsCallback {
        override fun onSuccess(transactionQueryParam: TransactionQueryParam?) =
            threedsCallbackStateEvent.postValue(ThreedsCallbackState.Success(transactionQueryParam))

        // Only the error is kept; the transaction parameter given with a failure is dropped here.
        override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) =
            threedsCallbackStateEvent.postValue(ThreedsCallbackState.Error(error))

        override fun onCancel() = threedsCallbackStateEvent.postValue(ThreedsCallbackState.Cancel)
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) = updateStateEvent.postValue(state)
    }

    companion object {
        /**
         * Success carries the transaction parameter when the flow gave one; Cancel carries
         * nothing, so it is a single object.
         */
        sealed interface ThreedsCallbackState {
            data class Success(val transactionQueryParam: TransactionQueryParam?) : ThreedsCallbackState
            data class Error(val error: MpayError) : ThreedsCallbackState
            data object Cancel : ThreedsCallbackState
        }
    }
}
