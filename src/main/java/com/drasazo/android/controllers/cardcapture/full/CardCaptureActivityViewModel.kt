/*
 * Turns the card capture controller's callbacks into one-shot events that the activity observes.
 * Navigation changes are posted to updateStateEvent. Each outcome (a stored card, a cancel or an
 * error) is wrapped in a CardCaptureCallbackState and posted to cardCaptureCallbackStateEvent. The
 * controller is given cardCaptureCallback and navigationCallback, so it reports into this view
 * model rather than into the activity.
 */
package com.drasazo.android.controllers.cardcapture.full

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.cardcapture.router.CardCaptureController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the card capture flow of [CardCaptureActivity] across configuration changes: its
 * controller, the screen to show and the flow's outcome, which the activity turns into its result.
 */
internal class CardCaptureActivityViewModel : ViewModel() {

    /**
     * Set by the owner and held here so that a recreated activity reuses the same controller; it
     * is null until set.
     */
    var controller: CardCaptureController? = null

    val updateStateEvent = SingleLiveEvent<NavigationState>()
    val cardCaptureCallbackStateEvent = SingleLiveEvent<CardCaptureCallbackState>()

    /**
     * Each method only posts a value, so the activity has one sealed type to switch on for the
     * flow's result.
     */
    val cardCaptureCallback: CardCaptureCallback = object : CardCaptureCallback {
        override fun onSuccess(creditCard: Asset.CreditCard) =
            cardCaptureCallbackStateEvent.postValue(CardCaptureCallbackState.Success(creditCard))

        override fun onCancelled() = cardCaptureCallbackStateEvent.postValue(CardCaptureCallbackState.Cancelled)

        override fun onError(error: MpayError) =
            cardCaptureCallbackStateEvent.postValue(CardCaptureCallbackState.Error(error))
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) = updateStateEvent.postValue(state)
    }

    /**
     * Success carries the stored card and Error carries the error; Cancelled has no data, so it is
     * a single object.
     */
    companion object {
        sealed interface CardCaptureCallbackState {
            data class Success(val creditCard: Asset.CreditCard) : CardCaptureCallbackState
            data object Cancelled : CardCaptureCallbackState
            data class Error(val error: MpayError) : CardCaptureCallbackState
        }
    }
}
