/*
 * Sets up one 3-D Secure challenge screen and turns its view state into a single callback. The
 * constructor builds the private params and a ViewStateController seeded with the transaction and
 * the hooks. It then places the screen in navigation, either as a new StartingState or as an
 * IntermediateState over a given flow. Finally it waits on that controller for the first terminal
 * state. The challenge screen writes authorization or errors into that state, and close and the
 * nav action write cancellation.
 */
package com.drasazo.android.controllers.threeds.router

import androidx.fragment.app.Fragment
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.modal.ThreedsChallengeFragment
import com.drasazo.android.controllers.threeds.toThreedsPrivateParams
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.redux.ViewStateController
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The 3-D Secure flow's one screen (the challenge). On its own it starts the flow's navigation; in
 * another flow (card capture, unified transaction) it pushes its screen onto that flow's
 * [navigationState]. The screen sets the state; the router reports the end to [callback]:
 * authorized, failed or cancelled.
 */
internal class ThreedsRouter(
    coroutineScope: CoroutineScope,
    params: ThreedsParams,
    private val callback: ThreedsCallback,
    threedsHooks: ThreedsFlowHooks? = null,
    @Suppress("UNUSED_PARAMETER") paymentWidgetInstallationID: String? = null,
    threedsChallengeFragmentClass: Class<out Fragment>? = null,
    navigationState: MutableStateFlow<PrivateNavigationState>? = null,
    @Suppress("UNUSED_PARAMETER") isStandaloneFlow: Boolean = navigationState == null,
    isZeroAuth: Boolean = false,
) : Router {

    /** The form of the card capture flow: its card check is a zero-amount authorization. */
    constructor(
        coroutineScope: CoroutineScope,
        params: ThreedsParams,
        callback: ThreedsCallback,
        threedsFlowHooks: ThreedsFlowHooks?,
        isZeroAuth: Boolean,
        navigationState: MutableStateFlow<PrivateNavigationState>?,
    ) : this(
        coroutineScope, params, callback, threedsFlowHooks,
        navigationState = navigationState, isStandaloneFlow = false, isZeroAuth = isZeroAuth,
    )

    /**
     * The hooks travel in this initial state, and the challenge fragment's view model reads them
     * from there.
     */
    private val viewStateController = ViewStateController(
        ThreedsViewState(transactionQueryParam = params.transactionQueryParam, threedsFlowHooks = threedsHooks),
    )

    override val navigationState: MutableStateFlow<PrivateNavigationState>

    init {
        // A caller can supply its own challenge fragment class; otherwise ThreedsChallengeFragment
        // is shown.
        val fragmentClass = threedsChallengeFragmentClass ?: ThreedsChallengeFragment::class.java
        // Without a locale in params, English is used; isZeroAuth from the constructor overrides
        // whatever the converted params held.
        val privateParams = params.toThreedsPrivateParams(resolvedLocale = params.locale ?: Locale.ENGLISH)
            .copy(isZeroAuth = isZeroAuth)
        this.navigationState = navigationState?.also {
            // Back returns to the screen whose state it.value held before this assignment. The
            // standalone StartingState uses Close instead, and both pass an empty title.
            it.value = PrivateNavigationState.IntermediateState(
                fragmentClass, privateParams, "", NavAction.Back, viewStateController, it.value,
            )
        } ?: MutableStateFlow(
            PrivateNavigationState.StartingState(fragmentClass, privateParams, "", NavAction.Close, viewStateController),
        )
        // Appends "3DS" each time a router is constructed.
        ReportingHeaderRepositoryImpl.appendActiveSdkFlow("3DS")
        coroutineScope.launch {
            // first suspends until a terminal state appears and then stops collecting, so the
            // callback is called at most once per router.
            val state = viewStateController.state.first { it.isAuthorized || it.error != null || it.isCancelled }
            when {
                // The cases are checked in this order, so a state with isAuthorized true and an
                // error set reports onSuccess.
                state.isAuthorized -> callback.onSuccess(state.transactionQueryParam)
                state.error != null -> callback.onFailure(state.transactionQueryParam, state.error)
                state.isCancelled -> callback.onCancel()
            }
        }
    }

    override fun navActionTriggered() = close()

    /**
     * Only sets isCancelled. If an authorized or failed state was seen earlier, the wait has
     * already ended and no onCancel follows.
     */
    override fun close() {
        viewStateController.setState(viewStateController.state.value.copy(isCancelled = true))
    }
}
