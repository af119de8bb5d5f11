/*
 * Holds the SEPA mandate controller across configuration changes and turns its callbacks into
 * flows that the activity collects. The controller is created from the base URI. The two callback
 * objects handed to its show call each emit from viewModelScope into a private MutableSharedFlow,
 * which is exposed read-only as a SharedFlow. Result states go to one flow and navigation states
 * to the other.
 */
package com.drasazo.android.controllers.sepa.full

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

internal class CreateSepaMandateActivityViewModel(baseUri: BaseUri) : ViewModel() {

    /**
     * Created once per view model, so a recreated activity keeps using the same controller.
     */
    val controller: CreateSepaMandateController =
        DrasaZo(baseUri).createSepaMandateController()

    /**
     * Default shared flows have no replay or buffer, so a value emitted while no collector is
     * active is dropped.
     */
    private val _createSepaMandateCallbackEvent = MutableSharedFlow<CreateSepaMandateCallbackState>()
    private val _navigationState = MutableSharedFlow<NavigationState>()

    val createSepaMandateCallbackEvent: SharedFlow<CreateSepaMandateCallbackState>
        get() = _createSepaMandateCallbackEvent

    val navigationState: SharedFlow<NavigationState>
        get() = _navigationState

    /**
     * Each callback launches a coroutine because emit suspends while the callbacks are plain
     * functions, so the caller returns at once.
     */
    val createSepaMandateCallBack = object : CreateSepaMandateCallback {
        override fun onSuccess(sepaMandate: Asset.SepaMandate) {
            viewModelScope.launch {
                _createSepaMandateCallbackEvent.emit(CreateSepaMandateCallbackState.Success(sepaMandate))
            }
        }

        override fun onCancel() {
            viewModelScope.launch {
                _createSepaMandateCallbackEvent.emit(CreateSepaMandateCallbackState.Cancel)
            }
        }

        override fun onError(error: MpayError) {
            viewModelScope.launch {
                _createSepaMandateCallbackEvent.emit(CreateSepaMandateCallbackState.Error(error))
            }
        }
    }

    /**
     * Navigation states are relayed unchanged to the activity's collector.
     */
    val navigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            viewModelScope.launch {
                _navigationState.emit(state)
            }
        }
    }

    companion object {
        /**
         * Passes the base URI to the constructor, which has no no-argument form for the default
         * factory to use.
         */
        fun getFactory(baseUri: BaseUri) = viewModelFactory {
            initializer { CreateSepaMandateActivityViewModel(baseUri) }
        }

        /**
         * The three outcomes of the flow, each of which makes the activity finish.
         */
        sealed interface CreateSepaMandateCallbackState {
            data class Success(val sepaMandate: Asset.SepaMandate) : CreateSepaMandateCallbackState
            data object Cancel : CreateSepaMandateCallbackState
            data class Error(val error: MpayError) : CreateSepaMandateCallbackState
        }
    }
}
