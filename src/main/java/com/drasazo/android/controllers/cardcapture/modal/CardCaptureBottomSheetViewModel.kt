package com.drasazo.android.controllers.cardcapture.modal

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.cardcapture.router.CardCaptureController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the card capture flow of [CardCaptureBottomSheet] across configuration changes: the
 * integrator's callback, which hears each outcome before the sheet closes, the controller and the
 * last screen shown, whose title and icon a recreated sheet shows again.
 */
internal class CardCaptureBottomSheetViewModel : ViewModel() {

    var externalCardCaptureCallback: CardCaptureCallback? = null
    var cardCaptureController: CardCaptureController? = null
    var latestNavState: NavigationState? = null

    val onDismissEvent = SingleLiveEvent<Unit>()
    val updateStateEvent = SingleLiveEvent<NavigationState>()

    val cardCaptureCallback: CardCaptureCallback = object : CardCaptureCallback {
        override fun onSuccess(creditCard: Asset.CreditCard) {
            externalCardCaptureCallback?.onSuccess(creditCard)
            onDismissEvent.postValue(Unit)
        }

        override fun onCancelled() {
            externalCardCaptureCallback?.onCancelled()
            onDismissEvent.postValue(Unit)
        }

        override fun onError(error: MpayError) {
            externalCardCaptureCallback?.onError(error)
            onDismissEvent.postValue(Unit)
        }
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            latestNavState = state
            updateStateEvent.postValue(state)
        }
    }
}
