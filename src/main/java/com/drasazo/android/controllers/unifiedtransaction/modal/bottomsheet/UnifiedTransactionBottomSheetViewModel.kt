/*
 * Keeps the transaction flow alive across configuration changes and turns the controller's plain
 * callbacks into events for the fragment. The controller is built from the base URI and drives the
 * flow through createUnifiedTransactionCallback and navigationCallback. Each final result is
 * passed to the caller's callback first and then triggers onDismissEvent. Each state change is
 * stored in latestNavState and then sent through updateStateEvent.
 */
package com.drasazo.android.controllers.unifiedtransaction.modal.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionCallback
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionController
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.MpayError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class UnifiedTransactionBottomSheetViewModel(
    baseUri: BaseUri,
    callbackProvider: () -> UnifiedTransactionCallback,
) : ViewModel() {
    /**
     * The provider is called once, at construction, and the callback it returns is kept for the
     * life of the view model.
     */
    private val callback = callbackProvider()

    /**
     * With no replay or buffer, emit waits for the active collectors and drops the value when
     * there are none.
     */
    private val _onDismissEvent = MutableSharedFlow<Unit>()
    val onDismissEvent: SharedFlow<Unit>
        get() = _onDismissEvent
    private val _updateStateEvent = MutableSharedFlow<NavigationState>()
    val updateStateEvent: SharedFlow<NavigationState>
        get() = _updateStateEvent

    /**
     * Set before the emit in changeState, so a fragment that starts collecting later can still
     * read the newest state.
     */
    var latestNavState: NavigationState? = null
        private set
    val controller: UnifiedTransactionController =
        DrasaZo(baseUri).unifiedTransactionController()

    /**
     * emit suspends, so each plain callback method launches it in viewModelScope after notifying
     * the caller.
     */
    val createUnifiedTransactionCallback: UnifiedTransactionCallback =
        object : UnifiedTransactionCallback {
            override fun onSuccess() {
                callback.onSuccess()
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
                latestNavState = state
                viewModelScope.launch {
                    _updateStateEvent.emit(state)
                }
            }
        }

    companion object {
        fun getFactory(
            baserUri: BaseUri,
            callbackProvider: () -> UnifiedTransactionCallback,
        ): ViewModelProvider.Factory = viewModelFactory {
            // The callback provider is passed through without being called, so it is read only
            // when the view model is built.
            initializer { UnifiedTransactionBottomSheetViewModel(baserUri, callbackProvider) }
        }
    }

    /**
     * Only the caller is told; no dismiss event is emitted here.
     */
    fun cancelled() {
        callback.onCancel()
    }

    fun navActionTriggered() {
        controller.navActionTriggered()
    }
}
