/*
 * Relays the PayPal controller's outcomes to the integrator and then asks the sheet to close.
 * payPalCallback is the callback given to the controller. Each of its methods first calls
 * externalPayPalCallback, if one is set, and then posts onDismissEvent, so the integrator hears
 * the outcome before the dismiss. Navigation changes are posted to updateStateEvent.
 */
package com.drasazo.android.controllers.paypal.modal

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.paypal.router.PayPalCallback
import com.drasazo.android.controllers.paypal.router.PayPalController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the PayPal flow of [PayPalBottomSheet] across configuration changes: the integrator's
 * callback, which hears each outcome before the sheet closes, and the screen to show.
 */
internal class PayPalBottomSheetViewModel : ViewModel() {

    /**
     * May be null; an outcome then reaches no one, but the sheet is still dismissed.
     */
    var externalPayPalCallback: PayPalCallback? = null
    var controller: PayPalController? = null

    val onDismissEvent = SingleLiveEvent<Unit>()
    val updateStateEvent = SingleLiveEvent<NavigationState>()

    val payPalCallback: PayPalCallback = object : PayPalCallback {
        // Calls the integrator first and posts the dismiss second, the same order used for every
        // outcome.
        override fun onSuccess() {
            externalPayPalCallback?.onSuccess()
            onDismissEvent.postValue(Unit)
        }

        override fun onCancelled() {
            externalPayPalCallback?.onCancelled()
            onDismissEvent.postValue(Unit)
        }

        override fun onError(error: MpayError) {
            externalPayPalCallback?.onError(error)
            onDismissEvent.postValue(Unit)
        }
    }

    /**
     * Only forwards the state; unlike the outcomes, a navigation change does not close the sheet.
     */
    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) = updateStateEvent.postValue(state)
    }
}
