package com.drasazo.android.controllers.hpp.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drasazo.android.controllers.hpp.router.HppFlowCallback
import com.drasazo.android.controllers.hpp.router.HppFlowController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps the hosted payment page flow of [HppChallengeBottomSheet] across configuration changes:
 * the controller, the screens to show (the last one for a recreated sheet's toolbar) and the
 * integrator's callback. The sheet hands the integrator's callback in through [hppFlowCallback];
 * the controller is given the callback that reads it back and passes each outcome on.
 */
internal class HppChallengeBottomSheetViewModel : ViewModel() {

    var controller: HppFlowController? = null
    var externalHppFlowCallback: HppFlowCallback? = null
    var latestNavState: NavigationState? = null
        private set

    private val _navigationStates = MutableSharedFlow<NavigationState>(replay = 1)
    val navigationStates: SharedFlow<NavigationState> = _navigationStates

    var hppFlowCallback: HppFlowCallback = object : HppFlowCallback {
        override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
            externalHppFlowCallback?.onSuccess(transactionQueryParam)
        }

        override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) {
            externalHppFlowCallback?.onFailure(transactionQueryParam, error)
        }

        override fun onCancel() {
            externalHppFlowCallback?.onCancel()
        }
    }
        set(value) {
            externalHppFlowCallback = value
        }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            latestNavState = state
            viewModelScope.launch { _navigationStates.emit(state) }
        }
    }
}
