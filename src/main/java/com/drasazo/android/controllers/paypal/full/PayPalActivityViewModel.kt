/*
 * Bridges the PayPal controller's callbacks to one-shot events that the activity observes.
 * Navigation changes are posted to updateStateEvent. Outcomes are posted to
 * payPalCallbackStateEvent as a PayPalCallbackState. The controller is given payPalCallback and
 * navigationCallback, so it reports into this view model, which outlives the activity.
 */
package com.drasazo.android.controllers.paypal.full

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.paypal.router.PayPalCallback
import com.drasazo.android.controllers.paypal.router.PayPalController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the PayPal flow of [PayPalActivity] across configuration changes: its controller, the
 * screen to show and the flow's outcome, which the activity turns into its result.
 */
internal class PayPalActivityViewModel : ViewModel() {

    /**
     * Set by the owner and kept here so that a recreated activity reuses the same controller; it
     * is null until set.
     */
    var controller: PayPalController? = null

    val updateStateEvent = SingleLiveEvent<NavigationState>()
    val payPalCallbackStateEvent = SingleLiveEvent<PayPalCallbackState>()

    /**
     * Each outcome becomes one posted state for the activity to turn into its result.
     */
    val payPalCallback: PayPalCallback = object : PayPalCallback {
        override fun onSuccess() = payPalCallbackStateEvent.postValue(PayPalCallbackState.Success)
        override fun onCancelled() = payPalCallbackStateEvent.postValue(PayPalCallbackState.Cancelled)
        override fun onError(error: MpayError) = payPalCallbackStateEvent.postValue(PayPalCallbackState.Error(error))
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) = updateStateEvent.postValue(state)
    }

    /**
     * Success and Cancelled carry nothing, so they are single objects; only Error holds data.
     */
    companion object {
        sealed interface PayPalCallbackState {
            data object Success : PayPalCallbackState
            data object Cancelled : PayPalCallbackState
            data class Error(val error: MpayError) : PayPalCallbackState
        }
    }
}
