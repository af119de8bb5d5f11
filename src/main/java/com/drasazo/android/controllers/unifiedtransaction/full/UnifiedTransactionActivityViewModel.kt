/*
 * Turns the controller's callback interfaces into flows that the activity collects. The controller
 * is built once per view model from the base uri, so it outlives activity recreation. Each
 * callback method launches a coroutine in viewModelScope that emits onto a private
 * MutableSharedFlow, and only a read-only SharedFlow view is exposed.
 */
package com.drasazo.android.controllers.unifiedtransaction.full

import androidx.lifecycle.ViewModel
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

internal class UnifiedTransactionActivityViewModel(baseUri: BaseUri) : ViewModel() {
    /**
     * The controller lives as long as the view model, and the activity reuses it for show, back
     * and up.
     */
    val controller: UnifiedTransactionController = DrasaZo(baseUri).unifiedTransactionController()

    /**
     * Default arguments mean no replay and no buffer: emit waits for the current collectors and
     * drops the value if there are none.
     */
    private val _unifiedTransactionCallbackEvent: MutableSharedFlow<UnifiedTransactionCallbackState> = MutableSharedFlow()
    private val _navigationState: MutableSharedFlow<NavigationState> = MutableSharedFlow()

    val unifiedTransactionCallback = object : UnifiedTransactionCallback {
        override fun onSuccess() {
            // The callback methods are not suspending, so each call launches its own coroutine to
            // emit. The emission happens after the method returns and stops if the view model is
            // cleared.
            viewModelScope.launch {
                _unifiedTransactionCallbackEvent.emit(UnifiedTransactionCallbackState.Success)
            }
        }

        override fun onCancel() {
            viewModelScope.launch {
                _unifiedTransactionCallbackEvent.emit(UnifiedTransactionCallbackState.Cancel)
            }
        }

        override fun onError(error: MpayError) {
            viewModelScope.launch {
                _unifiedTransactionCallbackEvent.emit(UnifiedTransactionCallbackState.Error(error))
            }
        }
    }

    val navigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            viewModelScope.launch {
                _navigationState.emit(state)
            }
        }
    }

    val unifiedTransactionCallbackEvent: SharedFlow<UnifiedTransactionCallbackState>
        get() = _unifiedTransactionCallbackEvent
    val navigationState: SharedFlow<NavigationState>
        get() = _navigationState

    companion object {
        /**
         * The factory captures baseUri and is consulted only when the view model store has no
         * instance yet.
         */
        fun getFactory(baseUri: BaseUri) = viewModelFactory {
            initializer {
                UnifiedTransactionActivityViewModel(baseUri)
            }
        }

        /**
         * Error carries the MpayError, while Success and Cancel carry no data.
         */
        sealed interface UnifiedTransactionCallbackState {
            data object Success : UnifiedTransactionCallbackState
            data object Cancel : UnifiedTransactionCallbackState
            data class Error(val error: MpayError) : UnifiedTransactionCallbackState
        }
    }
}
