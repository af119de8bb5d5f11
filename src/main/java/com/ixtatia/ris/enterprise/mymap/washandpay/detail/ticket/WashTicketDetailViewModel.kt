/*
 * Holds the wash-ticket detail screen state in a StateFlow and exposes one-shot popup and dismiss
 * events as SharedFlows. The initial state comes from WashTicketDetailService at construction,
 * with this ViewModel's click handlers wired in as callbacks. Later changes, such as loading flags
 * and the map preview, each read the current state and write back a copy from the service. The map
 * preview is refreshed in onStart, so the ViewModel must be registered as a lifecycle observer for
 * that to happen. Events are emitted from viewModelScope; because the shared flows have no replay,
 * an event emitted while nothing collects is lost.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.WashStationOrderSummaryFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class WashTicketDetailViewModel(
    private val washStationProduct: WashStationProduct,
    private val washTicketDetailService: WashTicketDetailService,
    private val redeemButtonHelper: RedeemButtonHelper,
    private val purchaseAgainHelper: PurchaseAgainHelper,
    private val mapNavigator: MapNavigator,
    private val washAndPayTracker: WashAndPayTracker,
    private val mutableViewState: MutableStateFlow<WashTicketDetailViewState?> = MutableStateFlow(null),
    private val mutablePopupEvent: MutableSharedFlow<WashAndPayPopup> = MutableSharedFlow(),
    private val mutableDismissEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read-only views of the private flows, so only this class can change state or emit events.
     */
    val viewState = mutableViewState as StateFlow<WashTicketDetailViewState?>
    val popupEvent = mutablePopupEvent as SharedFlow<WashAndPayPopup>
    val dismissEvent = mutableDismissEvent as SharedFlow<Unit>

    /**
     * The state is built before any collector subscribes, so the first viewState value is never
     * null after construction.
     */
    init {
        mutableViewState.value = washTicketDetailService.getViewState(
            washStationProduct,
            this::onRedeemTicketClicked,
            this::onPurchaseAgainClicked
        )
    }

    /**
     * Runs on every start of the observed owner and rebuilds only the POI part of the state.
     */
    override fun onStart(owner: LifecycleOwner) {
        updateMapPreview()
    }

    private fun onRedeemTicketClicked() {
        viewModelScope.launch {
            washAndPayTracker.trackRedeemButtonClicked(TRACKING_SCREEN_NAME)
            // The helper receives both event flows and the loading callback, so it can emit
            // follow-up popups, trigger dismissal and toggle the button spinner after the
            // confirmation popup is shown.
            mutablePopupEvent.emit(
                redeemButtonHelper.getRedeemPopup(
                    productId = washStationProduct.id,
                    fetchProductsOnSuccess = true,
                    mutablePopupEvent = mutablePopupEvent,
                    mutableDismissEvent = mutableDismissEvent,
                    trackingScreen = TRACKING_SCREEN_NAME,
                    loading = ::updateRedeemLoading
                )
            )
        }
    }

    private fun onPurchaseAgainClicked() {
        washAndPayTracker.trackOnPurchaseAgainClicked()
        // Set synchronously before the coroutine starts, so the spinner appears at once.
        updatePurchaseAgainLoading(true)
        viewModelScope.launch {
            val order = purchaseAgainHelper.getSameOfferWhenAvailable(
                poiId = washStationProduct.washStationPoint.id,
                productId = washStationProduct.productDetail?.productOfferingId
            )
            // Cleared whatever the lookup returned, before the result is branched on.
            updatePurchaseAgainLoading(false)
            if (order != null) {
                mapNavigator.showLeafPage(
                    leafPage = WashStationOrderSummaryFragment.newInstance(
                        washStationPoint = washStationProduct.washStationPoint,
                        selectedWashingOffer = order,
                        asSubLeafPage = true
                    )
                )
            } else {
                mutablePopupEvent.emit(purchaseAgainHelper.purchaseAgainErrorPopup)
            }
        }
    }

    /**
     * Each updater replaces the whole state with a service-built copy; while the state is null it
     * stays null.
     */
    private fun updateRedeemLoading(isLoading: Boolean) {
        mutableViewState.value = washTicketDetailService.updateRedeemLoading(isLoading, viewState.value)
    }

    private fun updatePurchaseAgainLoading(isLoading: Boolean) {
        mutableViewState.value = washTicketDetailService.updatePurchaseAgainLoading(isLoading, viewState.value)
    }

    private fun updateMapPreview() {
        mutableViewState.value = washTicketDetailService.updateMapPreview(washStationProduct, viewState.value)
    }

    companion object {
        /**
         * Shared with WashTicketDetailService so that tracking calls from both classes report the
         * same screen.
         */
        internal val TRACKING_SCREEN_NAME = "wash_and_pay_ticket_details"
    }
}
