/*
 * Turns the 3-D Secure flow's callbacks into events for the challenge bottom sheet. The sheet sets
 * externalThreedsCallback and controller. The flow is given threedsCallback and
 * navigationCallback, whose calls become posts on onDismissEvent and updateStateEvent for the
 * sheet to observe.
 */
package com.drasazo.android.controllers.threeds.modal

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.router.ThreedsController
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the 3-D Secure flow of [ThreedsChallengeBottomSheet] across configuration changes: the
 * integrator's callback, which hears each outcome before the sheet closes, and the screen to show.
 */
internal class ThreedsChallengeBottomSheetViewModel : ViewModel() {

    /**
     * When this is null, every outcome still posts onDismissEvent, so the sheet closes even though
     * no one hears the result.
     */
    var externalThreedsCallback: ThreedsCallback? = null
    var controller: ThreedsController? = null

    val onDismissEvent = SingleLiveEvent<Unit>()
    val updateStateEvent = SingleLiveEvent<NavigationState>()

    /**
     * Each of the three outcomes ends with exactly one dismiss post.
     */
    val threedsCallback: ThreedsCallback = object : ThreedsCallback {
        override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
            externalThreedsCallback?.onSuccess(transactionQueryParam)
            onDismissEvent.postValue(Unit)
        }

        override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) {
            externalThreedsCallback?.onFailure(transactionQueryParam, error)
            onDismissEvent.postValue(Unit)
        }

        override fun onCancel() {
            externalThreedsCallback?.onCancel()
            onDismissEvent.postValue(Unit)
        }
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        // Each navigation state is posted unchanged for the sheet to show.
        override fun changeState(state: NavigationState) = updateStateEvent.postValue(state)
    }
}
