/*
 * Sets up the PayPal approval screen's navigation and turns its view state into PayPalCallback
 * calls. navigationState either pushes an IntermediateState onto a flow handed in, built on that
 * flow's old value, or starts a new flow with a StartingState; both carry payPalStateController.
 * init gives that controller to any view model handed in, then collects the state in
 * coroutineScope and maps each status to one callback call. close() does not use that path and
 * calls the callback itself.
 */
package com.drasazo.android.controllers.paypal.router

import com.drasazo.android.controllers.paypal.PayPalPrivateParams
import com.drasazo.android.controllers.paypal.modal.PayPalFragment
import com.drasazo.android.controllers.paypal.modal.PayPalViewModel
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The PayPal approval flow's one screen (the approval page). The screen sets the flow's state; the
 * router reports its end to [payPalCallback]: approved, cancelled or failed. A view model handed in
 * as [payPalScreenViewModel] shares the state at once.
 */
internal class PayPalRouter(
    coroutineScope: CoroutineScope,
    paramsData: PayPalPrivateParams,
    private val payPalCallback: PayPalCallback,
    payPalScreenViewModel: PayPalViewModel?,
    navigationState: MutableStateFlow<PrivateNavigationState>? = null,
) : Router {

    /** The form of the unified transaction, which shows this screen in its own [navigationState]. */
    constructor(
        coroutineScope: CoroutineScope,
        params: PayPalPrivateParams,
        payPalCallback: PayPalCallback,
        navigationState: MutableStateFlow<PrivateNavigationState>?,
        @Suppress("UNUSED_PARAMETER") isStandaloneFlow: Boolean,
    ) : this(coroutineScope, params, payPalCallback, null, navigationState)

    /**
     * Starts at INIT. The screen sets it, either through the navigation state or through the view
     * model that init hands it to.
     */
    private val payPalStateController = ViewStateController(PayPalState())

    /**
     * A flow that is handed in gets this screen with a Back action; a new flow gets a Close
     * action.
     */
    override val navigationState: MutableStateFlow<PrivateNavigationState> = navigationState?.also {
        it.value = PrivateNavigationState.IntermediateState(
            PayPalFragment::class.java, paramsData, "", NavAction.Back, payPalStateController, it.value,
        )
    } ?: MutableStateFlow(
        PrivateNavigationState.StartingState(
            fragmentClass = PayPalFragment::class.java,
            fragmentArgs = paramsData,
            title = "",
            action = NavAction.Close,
            viewStateController = payPalStateController,
        ),
    )

    init {
        ReportingHeaderRepositoryImpl.appendActiveSdkFlow("payPal")
        // Does nothing when the view model is null, and the secondary constructor always passes
        // null, so in that case the controller reaches the screen only as part of the navigation
        // state.
        payPalScreenViewModel?.payPalStateController = payPalStateController
        coroutineScope.launch {
            // INIT triggers nothing; each other status produces exactly one call on
            // payPalCallback.
            payPalStateController.state.collect { state ->
                when (state.status) {
                    PayPalStateStatus.INIT -> Unit
                    PayPalStateStatus.SUCCESS -> payPalCallback.onSuccess()
                    // onError needs a non-null MpayError, so a state without an error falls back
                    // to orDefault().
                    PayPalStateStatus.ERROR -> payPalCallback.onError(state.error.orDefault())
                    PayPalStateStatus.CANCEL -> payPalCallback.onCancelled()
                }
            }
        }
    }

    /**
     * Either nav action, Back or Close, cancels the flow.
     */
    override fun navActionTriggered() = close()

    override fun close() {
        // Reports the cancel straight to the callback and leaves the state unchanged, so the
        // collector does not report this cancel.
        payPalCallback.onCancelled()
    }
}
