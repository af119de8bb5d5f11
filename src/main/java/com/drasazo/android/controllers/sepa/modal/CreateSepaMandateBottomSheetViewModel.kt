/*
 * Sits between the SEPA mandate controller and the bottom sheet, turning controller callbacks into
 * SharedFlow events. The caller's callback is fetched once at construction. Each outcome (success,
 * cancel, error) is forwarded to it and then followed by a dismiss event. Navigation changes are
 * stored in latestNavState and emitted on updateStateEvent. Both flows use MutableSharedFlow
 * defaults, with no replay and no buffer: an emit with no subscriber is dropped, and otherwise it
 * suspends until every subscriber has taken the value.
 */
package com.drasazo.android.controllers.sepa.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateCallback
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.MpayError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class CreateSepaMandateBottomSheetViewModel(
    baseUri: BaseUri,
    callbackProvider: () -> CreateSepaMandateCallback
) : ViewModel() {
    /**
     * The provider is invoked here, exactly once per view model instance.
     */
    private val callback = callbackProvider()
    private val _onDismissEvent = MutableSharedFlow<Unit>()
    private val _updateStateEvent = MutableSharedFlow<NavigationState>()
    /**
     * Holds the last navigation state so a recreated view can restore its title and icon even
     * though updateStateEvent has dropped earlier events.
     */
    var latestNavState: NavigationState? = null
        private set
    val onDismissEvent: SharedFlow<Unit> get() = _onDismissEvent
    val updateStateEvent: SharedFlow<NavigationState> get() = _updateStateEvent

    /**
     * One controller is created per view model from baseUri, so it is shared across view
     * recreations.
     */
    val controller: CreateSepaMandateController =
        DrasaZo(baseUri).createSepaMandateController()

    val createSepaMandateCallback: CreateSepaMandateCallback =
        object : CreateSepaMandateCallback {
            override fun onSuccess(sepaMandate: Asset.SepaMandate) {
                callback.onSuccess(sepaMandate)
                // emit suspends, so it runs in a viewModelScope coroutine. The caller's callback
                // has already run synchronously before the dismiss is queued.
                viewModelScope.launch {
                    _onDismissEvent.emit(Unit)
                }
            }

            override fun onCancel() {
                callback.onCancel()
                viewModelScope.launch {
                    _onDismissEvent.emit(Unit)
                }
            }

            override fun onError(error: MpayError) {
                callback.onError(error)
                viewModelScope.launch {
                    _onDismissEvent.emit(Unit)
                }
            }
        }

    val navigationCallback: NavigationCallback =
        object : NavigationCallback {
            override fun changeState(state: NavigationState) {
                // Stored before emitting, so latestNavState is current even if no collector is
                // active and the emitted event is dropped.
                latestNavState = state
                viewModelScope.launch {
                    _updateStateEvent.emit(state)
                }
            }
        }

    companion object {
        fun getFactory(
            baseUri: BaseUri,
            callbackProvider: () -> CreateSepaMandateCallback
        ): ViewModelProvider.Factory {
            // The initializer captures baseUri and the provider and passes both into the
            // constructor when the view model is first requested.
            return viewModelFactory {
                initializer {
                    CreateSepaMandateBottomSheetViewModel(baseUri, callbackProvider)
                }
            }
        }
    }
}
