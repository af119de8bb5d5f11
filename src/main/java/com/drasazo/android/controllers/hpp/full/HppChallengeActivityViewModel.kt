/*
 * Collects the hosted payment page controller's navigation changes and outcome into two replaying
 * shared flows that the activity collects. Each outcome callback builds a result Intent and passes
 * it to finishWith, which emits it on hppFlowResult. Navigation changes are emitted on
 * navigationState. Both emits run in viewModelScope coroutines, so the callbacks return at once
 * and pending emits stop when the view model is cleared.
 */
package com.drasazo.android.controllers.hpp.full

import android.content.Intent
import androidx.activity.result.ActivityResult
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
 * Keeps the hosted payment page flow of [HppChallengeActivity] across configuration changes: its
 * controller, the screens to show and the flow's outcome as the activity's result (code 1154 with
 * the RETURN_SUCCESS, RETURN_MPAY_ERROR or RETURN_CANCEL extra that the controller reads).
 */
internal class HppChallengeActivityViewModel : ViewModel() {

    /**
     * Set by the owner and kept here so that a recreated activity reuses the same controller; it
     * is null until set.
     */
    var controller: HppFlowController? = null

    /**
     * With replay = 1, the latest screen is kept, so a collector that starts after recreation
     * still receives it.
     */
    private val _navigationState = MutableSharedFlow<NavigationState>(replay = 1)
    val navigationState: SharedFlow<NavigationState> = _navigationState

    /**
     * The replay of one means that a result emitted while nothing collects is handed to the next
     * collector.
     */
    private val _hppFlowResult = MutableSharedFlow<ActivityResult>(replay = 1)
    val hppFlowResult: SharedFlow<ActivityResult> = _hppFlowResult

    val hppFlowCallback: HppFlowCallback = object : HppFlowCallback {
        override fun onSuccess(transactionQueryParam: TransactionQueryParam?) =
            finishWith(Intent().putExtra("RETURN_SUCCESS", transactionQueryParam))

        // A failure carries the transaction under the same RETURN_SUCCESS key as a success, with
        // the error added under RETURN_MPAY_ERROR.
        override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) =
            finishWith(Intent().putExtra("RETURN_SUCCESS", transactionQueryParam).putExtra("RETURN_MPAY_ERROR", error))

        // A cancel carries no transaction, only the RETURN_CANCEL extra.
        override fun onCancel() = finishWith(Intent().putExtra("RETURN_CANCEL", "cancel"))
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            viewModelScope.launch { _navigationState.emit(state) }
        }
    }

    /**
     * Every outcome uses the same result code, 1154, so only the extras tell the outcomes apart.
     */
    private fun finishWith(data: Intent) {
        viewModelScope.launch { _hppFlowResult.emit(ActivityResult(1154, data)) }
    }
}
