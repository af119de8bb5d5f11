/*
 * Routes a unified transaction to an HPP, PayPal or 3DS sub-flow, or reports an error, according
 * to the route held in a view-state controller. The constructor publishes the unified screen's
 * state, carrying that controller, on a navigation flow, and then collects distinct route changes
 * from the controller. Each non-Init route is handled once and then reset to Init, and a flag
 * marks that reset so it is not treated as a fresh start. Sub-flow routers receive the same scope
 * and navigation flow, and their outcomes are relayed to one UnifiedTransactionCallback. Along the
 * way the reporting repository's active SDK flow name is switched to the sub-flow and back to
 * "unifiedTransaction".
 */
package com.drasazo.android.controllers.unifiedtransaction.router

import android.content.Context
import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.modal.HppChallengeFragment
import com.drasazo.android.controllers.hpp.router.HppFlowCallback
import com.drasazo.android.controllers.hpp.router.HppFlowRouter
import com.drasazo.android.controllers.paypal.PayPalPrivateParams
import com.drasazo.android.controllers.paypal.modal.PayPalFragment
import com.drasazo.android.controllers.paypal.router.PayPalCallback
import com.drasazo.android.controllers.paypal.router.PayPalRouter
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.modal.ThreedsChallengeFragment
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.router.ThreedsRouter
import com.drasazo.android.controllers.threeds.utils.ThreedsFlowUtils
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionPrivateParams
import com.drasazo.android.controllers.unifiedtransaction.modal.UnifiedTransactionFragment
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements the shared Router contract for the unified screen; when externalNavigationState is
 * given, the screen is embedded in a caller's navigation flow instead of owning one.
 */
class UnifiedTransactionRouter(
    private val params: UnifiedTransactionPrivateParams,
    private val unifiedTransactionCallback: UnifiedTransactionCallback,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    externalNavigationState: MutableStateFlow<PrivateNavigationState>? = null,
) : Router {
    /**
     * Assigned once in init; it is either the caller's flow or a new one, and it is passed on to
     * every sub-flow router.
     */
    override val navigationState: MutableStateFlow<PrivateNavigationState>
    /**
     * Declared as a var whose default is the ReportingHeaderRepositoryImpl object; every
     * active-flow name update in this class goes through it.
     */
    private var reportingHeaderRepository: ReportingHeaderRepository =
        ReportingHeaderRepositoryImpl
    /**
     * These three classes are compared only in navActionTriggered, to detect a back press while a
     * sub-flow's screen is on top.
     */
    private val hppFragmentClass = HppChallengeFragment::class.java
    private val payPalFragmentClass = PayPalFragment::class.java
    private val threedsFragmentClass = ThreedsChallengeFragment::class.java
    /**
     * The same controller is placed in the navigation state; its route changes are what drive
     * handleNavState.
     */
    private val viewStateController = ViewStateController(
        UnifiedTransactionViewState()
    )
    /**
     * Set by clearNavigationState and consumed by the next Init route seen in handleNavState, so
     * each reset is absorbed exactly once.
     */
    private var isClearNavigationStateCalled = false

    init {
        navigationState =
            if (externalNavigationState != null) {
                // Embedded case: the unified screen is pushed on top of the caller's current
                // state, which is kept as previousState so a back action can restore it.
                externalNavigationState.value =
                    PrivateNavigationState.IntermediateState(
                        fragmentClass = UnifiedTransactionFragment::class.java,
                        fragmentArgs = params,
                        title = "",
                        action = NavAction.Back,
                        viewStateController = viewStateController,
                        previousState = externalNavigationState.value,
                    )
                externalNavigationState
            } else {
                // Standalone case: the unified screen becomes the root state, so a back action on
                // it ends in close().
                MutableStateFlow(
                    PrivateNavigationState.StartingState(
                        fragmentClass = UnifiedTransactionFragment::class.java,
                        fragmentArgs = params,
                        title = "",
                        action = NavAction.Back,
                        viewStateController = viewStateController,
                    ),
                )
            }

        // distinctUntilChanged drops repeats of the same route, so the route must be reset to Init
        // between actions for a repeated choice to trigger again.
        coroutineScope.launch {
            viewStateController.state
                .map {
                    it.navigationRoute
                }.distinctUntilChanged()
                .collect {
                    handleNavState(it)
                }
        }
    }

    /**
     * Dispatches one route change; for example HPP starts the HPP router, then the route is reset,
     * and the following Init only clears the flag.
     */
    private fun handleNavState(state: UnifiedTransactionViewState.NavigationRoute) {
        // An Init route with the flag unset sets the active SDK flow to "unifiedTransaction"; an
        // Init produced by the reset leaves the reporting name as the sub-flow set it.
        if (state == UnifiedTransactionViewState.NavigationRoute.Init) {
            if (!isClearNavigationStateCalled) {
                reportingHeaderRepository.setActiveSdkFlow("unifiedTransaction")
            } else {
                isClearNavigationStateCalled = false
            }
        } else if (state is UnifiedTransactionViewState.NavigationRoute.Error) {
            // The error carried by the route is forwarded directly to the caller, with no sub-flow
            // started.
            unifiedTransactionCallback.onError(state.error)
        } else if (state == UnifiedTransactionViewState.NavigationRoute.HPP) {
            startHppFlow()
        } else if (state == UnifiedTransactionViewState.NavigationRoute.PayPal) {
            startPayPalFlow()
        } else if (state == UnifiedTransactionViewState.NavigationRoute.ThreeDS) {
            startThreeDSFlow()
        }

        // Every handled route other than Init is reset afterwards, including Error.
        if (state != UnifiedTransactionViewState.NavigationRoute.Init) {
            clearNavigationState()
        }
    }

    /**
     * If hppConfigurationParams is null, it reports a non-user-actionable error and returns
     * without starting HPP; the flow name is put back to "unifiedTransaction" first.
     */
    private fun startHppFlow() {
        if (params.hppConfigurationParams == null) {
            reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
            unifiedTransactionCallback.onError(
                MpayError.Generic(
                    message = "HppConfigurationParams is null",
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                ),
            )
            return
        }
        // Marks HPP as the active SDK flow before its router starts; each HPP callback below
        // switches it back.
        reportingHeaderRepository.appendActiveSdkFlow("hpp")

        // The router is not stored in a field; it is built with this router's scope and navigation
        // flow, so its screens are pushed onto the same flow.
        HppFlowRouter(
            coroutineScope = coroutineScope,
            params =
                HppFlowPrivateParams(
                    baseUri = params.baseUri,
                    transactionQueryParam = TransactionQueryParam(params.transactionId),
                    hppConfigurationParams = params.hppConfigurationParams,
                    locale = params.locale,
                    i18nFileUrl = params.i18nFileUrl,
                    translations = params.translations,
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                ),
            flowCallback =
                object : HppFlowCallback {
                    // All three HPP outcomes follow one pattern: restore the "unifiedTransaction"
                    // flow name, log at INFO, then forward to the caller.
                    override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction completed successfully: $transactionQueryParam",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onSuccess()
                    }

                    // The query param is only logged; the caller receives just the error.
                    override fun onFailure(
                        transactionQueryParam: TransactionQueryParam?,
                        error: MpayError,
                    ) {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction failed with query param $transactionQueryParam and error $error",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onError(error)
                    }

                    override fun onCancel() {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction cancelled",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onCancel()
                    }
                },
            navigationState = navigationState,
            false,
        )
    }

    /**
     * Builds PayPal params from the same transaction fields; unlike the HPP and 3DS starts, no
     * flow name is appended before launching.
     */
    private fun startPayPalFlow() {
        PayPalRouter(
            coroutineScope = coroutineScope,
            params =
                PayPalPrivateParams(
                    baseUri = params.baseUri,
                    transactionId = params.transactionId,
                    locale = params.locale,
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                ),
            payPalCallback =
                object : PayPalCallback {
                    // The PayPal callbacks use onError and onCancelled; both map onto the caller's
                    // onError and onCancel.
                    override fun onSuccess() {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction completed successfully",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onSuccess()
                    }

                    override fun onError(error: MpayError) {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction failed with error $error",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onError(error)
                    }

                    override fun onCancelled() {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction cancelled",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onCancel()
                    }
                },
            navigationState = navigationState,
            false,
        )
    }

    /**
     * Same shape as the HPP start, with "3DS" as the active flow name and device information built
     * from the context.
     */
    private fun startThreeDSFlow() {
        reportingHeaderRepository.appendActiveSdkFlow("3DS")
        // Passes threedsChallengeFragmentClass as null and isStandaloneFlow as false, and shares
        // the scope and navigation flow.
        ThreedsRouter(
            params =
                ThreedsParams(
                    baseUri = params.baseUri,
                    transactionQueryParam = TransactionQueryParam(params.transactionId),
                    deviceInformation = ThreedsFlowUtils.getDeviceInformation(context),
                    locale = params.locale,
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                ),
            callback =
                object : ThreedsCallback {
                    // Outcomes from 3DS restore "unifiedTransaction", log at INFO, and forward;
                    // any query param is only logged.
                    override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction completed successfully: $transactionQueryParam",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onSuccess()
                    }

                    override fun onFailure(
                        transactionQueryParam: TransactionQueryParam?,
                        error: MpayError,
                    ) {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction failed with query param $transactionQueryParam and error $error",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onError(error)
                    }

                    override fun onCancel() {
                        reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                        DrasaZoLogManager.log(
                            this@UnifiedTransactionRouter::class.java.simpleName,
                            "Transaction cancelled",
                            DrasaZoLogLevel.INFO,
                        )
                        unifiedTransactionCallback.onCancel()
                    }
                },
            coroutineScope = coroutineScope,
            threedsChallengeFragmentClass = null,
            navigationState = navigationState,
            isStandaloneFlow = false,
        )
    }

    // Resetting the route to Init re-emits it; the flag keeps that emission from resetting the active SDK flow.
    private fun clearNavigationState() {
        // Set before setState so the flag is already true when the collector sees the resulting
        // Init.
        isClearNavigationStateCalled = true
        // Copies the current view state, changing only the route to Init.
        viewStateController.setState(
            viewStateController.state.value.copy(
                route = UnifiedTransactionViewState.NavigationRoute.Init,
            ),
        )
    }

    /**
     * Handles a back action against whatever state is currently on the shared flow, which may
     * belong to a sub-flow.
     */
    override fun navActionTriggered() {
        when (val navState = navigationState.value) {
            is PrivateNavigationState.IntermediateState -> {
                // A back press from an HPP, PayPal or 3DS screen returns to the unified flow, so
                // the reporting name is switched back first.
                if (navState.fragmentClass in
                    setOf(
                        hppFragmentClass,
                        payPalFragmentClass,
                        threedsFragmentClass,
                    )
                ) {
                    reportingHeaderRepository.appendActiveSdkFlow("unifiedTransaction")
                }
                // Pops one level; in the embedded case, popping the unified screen itself restores
                // the caller's state without notifying the callback.
                navigationState.value = navState.previousState
            }

            is PrivateNavigationState.StartingState -> close()
        }
    }

    /**
     * Closing is reported to the caller as a cancellation.
     */
    override fun close() {
        unifiedTransactionCallback.onCancel()
    }
}
