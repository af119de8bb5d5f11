/*
 * Runs the wash station payment screen: its view state is seeded from the service with Started,
 * then rebuilt by the service from each transaction update collected from the payment flow.
 * Collection begins in onStart and is cancelled in onStop, so it only runs while the observed
 * lifecycle is started. Each update state triggers one action. Successful resets the transaction
 * and opens the confirmation page. Refused and Problem only reset it. VerificationPending emits
 * one 3-DS service for the view.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.core.contract.payment.data.ThreeDsService
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPaymentFlow
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation.WashStationConfirmationFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.TransactionState
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProductMapper
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WashStationPaymentProcessViewModel internal constructor(
    private val washAndPayPaymentFlow: WashAndPayPaymentFlow,
    private val service: WashStationPaymentProcessService,
    private val mapNavigator: MapNavigator,
    private val washStationPoint: WashStationPoint,
    private val washingOffer: WashingOffer,
    private val washStationProductMapper: WashStationProductMapper = WashStationProductMapper(),
    private val mutableViewState: MutableStateFlow<WashStationPaymentViewState?> = MutableStateFlow(null),
    private val mutableThreeDsEvent: MutableSharedFlow<ThreeDsService> = MutableSharedFlow(),
    private var transactionUpdatesJob: Job? = null
) :
    ViewModel(), DefaultLifecycleObserver {

    val viewState: StateFlow<WashStationPaymentViewState?> = mutableViewState

    val threeDsEvent: SharedFlow<ThreeDsService> = mutableThreeDsEvent

    /**
     * Never reset, so later VerificationPending updates emit no new event, even after a stop and
     * restart.
     */
    private var threeDsShowed = false

    init {
        // Gives viewState a non-null value from construction, before any update arrives.
        mutableViewState.value = service.getViewState(TransactionState.Started)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each start launches a fresh collection, and the job is kept so that onStop can cancel
        // it.
        collectTransactionUpdates()
    }

    private fun collectTransactionUpdates() {
        transactionUpdatesJob = viewModelScope.launch {
            // If no update flow is returned, the coroutine ends at once and the view state stays
            // as it was.
            washAndPayPaymentFlow.getTransactionUpdates()
                ?.collect { result ->
                    val state = if (result is MBResult.Error) TransactionState.Problem else result.getOrNull()?.state
                    // Runs for every update, including a failed result or one without a state. A
                    // failed result is passed on as Problem; one without a state as null.
                    mutableViewState.value = service.updateViewState(
                        viewState = mutableViewState.value,
                        newState = state
                    )
                    // Dispatch happens after the view state is updated, so the screen reflects the
                    // new state first; a null state falls through to else.
                    when (state) {
                        is TransactionState.Successful -> {
                            // The transaction is reset before the confirmation page is shown,
                            // using the product carried by this Successful state.
                            washAndPayPaymentFlow.resetTransaction()
                            mapNavigator.showLeafPage(
                                WashStationConfirmationFragment.newInstance(
                                    washStationProductMapper.applyToDomain(
                                        washStationProduct = state.washStationProduct,
                                        offer = washingOffer,
                                        washStationPoint = washStationPoint
                                    )
                                ), true
                            )
                        }
                        TransactionState.Refused,
                        TransactionState.Problem -> {
                            washAndPayPaymentFlow.resetTransaction()
                        }
                        is TransactionState.VerificationPending -> {
                            // While waiting for a subscriber below, this collector is suspended,
                            // so later updates are not processed until the view collects.
                            if (!threeDsShowed) {
                                val threeDsService = washAndPayPaymentFlow.getThreeDsService(
                                    paymentId = state.paymentId
                                )
                                // The shared flow has no replay, so wait for an active collector
                                // before emitting the event.
                                mutableThreeDsEvent.subscriptionCount.first { it > 0 }
                                mutableThreeDsEvent.emit(threeDsService)
                                // Set only after a successful emit, so cancellation during the
                                // wait leaves it false and a restart can still show 3-DS.
                                threeDsShowed = true
                            }
                        }
                        else -> Unit
                    }
                }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Cancelling also ends any pending wait for a 3-DS subscriber.
        resetJob()
    }

    private fun resetJob() {
        transactionUpdatesJob?.cancel()
        // Clearing the reference makes a later cancel a no-op until onStart assigns a new job.
        transactionUpdatesJob = null
    }
}
