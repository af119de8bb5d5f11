/*
 * Runs the wash-and-pay order summary screen. It holds a nullable view state built by
 * WashStationOrderSummaryService, tracks the chosen payment card and emits one-off events for the
 * legal links. On creation it refreshes the configuration, builds the first state and loads the
 * default asset. Both that load and later changeAsset calls feed results through onAssetChange,
 * which keeps the card and the view state in step. confirmAndPay either marks the payment row red
 * or starts a transaction, and navigates to the payment process page on success; onDestroy clears
 * the card and resets the transaction.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.core.contract.payment.data.AssetSelector
import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCard
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPaymentFlow
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.WashStationOrderSummaryService.LegalClickResult
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess.WashStationPaymentProcessFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPaySellerInfo
import com.ixtatia.ris.enterprise.mymap.washandpay.network.configuration.WashAndPayConfigurationRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The three flows default to new instances. The view state and the card start as null until init
 * and the asset load fill them in.
 */
internal class WashStationOrderSummaryViewModel(
    private val app: Application,
    private val washStationPoint: WashStationPoint,
    private val washingOffer: WashingOffer,
    private val washStationOrderSummaryService: WashStationOrderSummaryService,
    private val washAndPayPaymentFlow: WashAndPayPaymentFlow,
    private val mapNavigator: MapNavigator,
    private val washAndPayConfigurationRepository: WashAndPayConfigurationRepository,
    private val washAndPayTracker: WashAndPayTracker,
    private val mutableOrderSummaryEvent: MutableSharedFlow<OrderSummaryEvent> = MutableSharedFlow(),
    private val mutableViewState: MutableStateFlow<WashStationOrderSummaryViewState?> = MutableStateFlow(
        null
    ),
    private val currentPaymentCard: MutableStateFlow<MyStarPaymentCard?> = MutableStateFlow(null),
) : ViewModel(), DefaultLifecycleObserver {

    val viewState: StateFlow<WashStationOrderSummaryViewState?> = mutableViewState
    /**
     * With no replay, an event emitted while nothing is collecting is dropped rather than kept for
     * a later collector.
     */
    val orderSummaryEvent: SharedFlow<OrderSummaryEvent> = mutableOrderSummaryEvent

    init {
        washAndPayConfigurationRepository.updateConfiguration()
        // The legal callback is called outside a coroutine, so it launches one, because
        // onLegalClickResult suspends on emit.
        mutableViewState.value = washStationOrderSummaryService.getViewState(
            washStationPoint = washStationPoint,
            washingOffer = washingOffer,
            onLegalClicked = {
                viewModelScope.launch {
                    onLegalClickResult(it)
                }
            }
        )

        // The default asset loads asynchronously, so the screen first shows the state built above
        // and is then updated by the same handler used for user changes.
        viewModelScope.launch {
            onAssetChange(washAndPayPaymentFlow.loadDefaultAsset(app))
        }
    }

    sealed class OrderSummaryEvent {

        class ShowWebsite(val url: String) : OrderSummaryEvent()

        class OpenSellersInfoPopup(val sellerInfo: WashAndPaySellerInfo) : OrderSummaryEvent()
    }

    private suspend fun onLegalClickResult(result: LegalClickResult) {
        // The configuration is read at click time. If it has not loaded yet, both kinds of legal
        // click are ignored without any feedback.
        val configuration = washAndPayConfigurationRepository.getConfiguration().value ?: return

        when (result) {
            LegalClickResult.TERMS_AND_CONDITION -> {
                mutableOrderSummaryEvent.emit(
                    OrderSummaryEvent.ShowWebsite(
                        url = configuration.washAndPayLegalDocuments.termsAndConditionsUrl
                    )
                )
            }

            LegalClickResult.SELLER_INFO -> {
                mutableOrderSummaryEvent.emit(
                    OrderSummaryEvent.OpenSellersInfoPopup(
                        sellerInfo = configuration.sellerInfo
                    )
                )
            }
        }
    }

    /**
     * This runs only if the view model is registered as an observer on a lifecycle owner;
     * ViewModel clearing alone does not call it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        currentPaymentCard.value = null
        washAndPayPaymentFlow.resetTransaction()
    }

    fun changeAsset(activity: FragmentActivity) {
        // The asset spinner is turned off only when a LoadingFinished selector reaches
        // onAssetChange. If the state is still null, it stays null.
        mutableViewState.value = mutableViewState.value?.copy(
            assetLoading = true
        )
        viewModelScope.launch {
            // Every emission is applied in order, so for example a Selected followed by
            // LoadingFinished first sets the card and then hides the spinner.
            washAndPayPaymentFlow
                .changeAsset(activity, currentPaymentCard.value)
                .collect {
                    onAssetChange(it)
                }
        }
    }

    fun confirmAndPay() {
        washAndPayTracker.trackConfirmAndPayClicked()
        // A null view state falls into the else branch, so tapping before the state exists only
        // records the tracking event.
        when (viewState.value?.selectedPaymentMethod) {
            is PaymentMethodState.NotSelectedPaymentMethod -> {
                mutableViewState.value = washStationOrderSummaryService.markPaymentRed(mutableViewState.value)
            }
            is PaymentMethodState.SelectedPaymentMethod -> {
                proceedPayment()
            }
            else -> {}
        }
    }

    /**
     * An Error is handled the same way as NoSelected: the card is dropped and the payment shows as
     * unselected. Selected leaves assetLoading unchanged, so only LoadingFinished clears it.
     */
    private fun onAssetChange(it: AssetSelector) {
        when (it) {
            is AssetSelector.Selected -> {
                currentPaymentCard.value = it.paymentCard
                mutableViewState.value = washStationOrderSummaryService.updateSelectedPayment(
                    value = mutableViewState.value,
                    paymentCard = it.paymentCard
                )
            }

            AssetSelector.NoSelected, is AssetSelector.Error -> {
                currentPaymentCard.value = null
                mutableViewState.value = washStationOrderSummaryService.updateNotSelectedPayment(mutableViewState.value)
            }

            is AssetSelector.LoadingFinished -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    assetLoading = false
                )
            }

            else -> {}
        }
    }

    private fun proceedPayment() {
        // The button spinner stays on for the whole transaction and is reset in both result
        // branches.
        mutableViewState.value = mutableViewState.value?.copy(
            buttonLoading = true
        )

        viewModelScope.launch {
            // The station, offer and card ids are sent as strings, and the card is read when the
            // transaction starts, not when it was chosen.
            when (val transactionResult = washAndPayPaymentFlow.startTransaction(
                washStationPoint.id.toString(),
                washingOffer.id.toString(),
                currentPaymentCard.value?.assetId.toString()
            )) {
                is MBResult.Success -> {

                    // Any earlier error popup is cleared before moving to the payment process
                    // page.
                    mutableViewState.value = mutableViewState.value?.copy(
                        buttonLoading = false,
                        errorPopup = null,
                    )

                    mapNavigator.showLeafPage(
                        WashStationPaymentProcessFragment.newInstance(
                            washStationPoint = washStationPoint,
                            selectedWashingOffer = washingOffer,
                        )
                    )
                }
                is MBResult.Error -> {
                    mutableViewState.value = mutableViewState.value?.copy(
                        buttonLoading = false
                    )
                    // The popup's button hides it by passing the state current at click time to
                    // the service, not the state captured here.
                    mutableViewState.value = washStationOrderSummaryService.showStartTransactionFailedErrorPopup(
                        viewState = mutableViewState.value,
                        onBtnClicked = {
                            mutableViewState.value = washStationOrderSummaryService.hideErrorPopup(mutableViewState.value)
                        }
                    )
                }
            }
        }
    }
}
