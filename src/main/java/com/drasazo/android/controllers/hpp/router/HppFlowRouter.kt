/*
 * Sets up the hosted payment page screen's navigation and turns its view state into calls on the
 * integrator's callback. The constructor either replaces the value of a given navigation flow with
 * an IntermediateState built on the previous value, or creates a new flow holding a StartingState.
 * Both states carry viewStateController, through which the screen reports the transaction. A
 * coroutine in the given scope maps each status it sees to one HppFlowCallback call. close() feeds
 * a CANCELLED state into that same path.
 */
package com.drasazo.android.controllers.hpp.router

import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.modal.HppChallengeFragment
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.controllers.shared.transaction.TransactionStatus
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The hosted payment page flow's one screen. On its own it starts the flow's navigation; in the
 * unified transaction it pushes its screen onto that flow's [navigationState]. The screen sets the
 * state; the router reports the end to [flowCallback].
 */
internal class HppFlowRouter(
    coroutineScope: CoroutineScope,
    params: HppFlowPrivateParams,
    private val flowCallback: HppFlowCallback,
    navigationState: MutableStateFlow<PrivateNavigationState>?,
    @Suppress("UNUSED_PARAMETER") isStandaloneFlow: Boolean = navigationState == null,
) : Router {

    /**
     * Starts at INIT; the screen and close() write to it, and the collector in init reads it.
     */
    private val viewStateController = ViewStateController(HppFlowViewState())
    private val transactionQueryParam = params.transactionQueryParam

    override val navigationState: MutableStateFlow<PrivateNavigationState>

    init {
        val fragmentClass = HppChallengeFragment::class.java
        // Assigning it.value pushes this screen onto the given flow, passing the old value in as
        // the state it sits on, with a Back action; a new flow gets Close instead.
        this.navigationState = navigationState?.also {
            it.value = PrivateNavigationState.IntermediateState(
                fragmentClass, params, "", NavAction.Back, viewStateController, it.value,
            )
        } ?: MutableStateFlow(
            PrivateNavigationState.StartingState(fragmentClass, params, "", NavAction.Close, viewStateController),
        )
        ReportingHeaderRepositoryImpl.appendActiveSdkFlow("hpp")
        // The collection lasts as long as coroutineScope. INIT triggers nothing, so the callback
        // fires only once a status other than INIT is set.
        coroutineScope.launch {
            viewStateController.state.collect { state ->
                when (state.status) {
                    TransactionStatus.INIT -> Unit
                    TransactionStatus.COMPLETED -> flowCallback.onSuccess(transactionQueryParam)
                    // onFailure needs a non-null MpayError, so a state without an error falls back
                    // to orDefault().
                    TransactionStatus.ERROR -> flowCallback.onFailure(transactionQueryParam, state.error.orDefault())
                    TransactionStatus.CANCELLED -> flowCallback.onCancel()
                }
            }
        }
    }

    /**
     * Either nav action, Back or Close, cancels the flow.
     */
    override fun navActionTriggered() = close()

    override fun close() {
        // Cancels through the state rather than calling the callback directly, so the collector
        // reports it with onCancel; any earlier error is dropped because the new state has none.
        viewStateController.setState(HppFlowViewState(TransactionStatus.CANCELLED))
    }
}
