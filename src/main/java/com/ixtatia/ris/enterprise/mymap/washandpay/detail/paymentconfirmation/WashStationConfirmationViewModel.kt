/*
 * Holds the confirmation screen's state and its one-off popup and dismiss events for one wash
 * product. The init block builds the first state through the service. Its redeem callback logs the
 * click and, in viewModelScope, emits the popup returned by the redeem helper. That helper also
 * gets the popup and dismiss flows and a loading callback that leads to updateLoading. As a
 * lifecycle observer, the class rebuilds the location preview on every onStart. After that, each
 * change replaces the state with a copy made by the service.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.RedeemButtonHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WashStationConfirmationViewModel internal constructor(
	internal val washStationProduct: WashStationProduct,
	private val washStationConfirmationService: WashStationConfirmationService,
	internal val redeemButtonHelper: RedeemButtonHelper,
	private val washAndPayTracker: WashAndPayTracker,
	private val mutableViewState: MutableStateFlow<WashStationConfirmationViewState?> = MutableStateFlow(null),
	private val mutablePopupEvent: MutableSharedFlow<WashAndPayPopup> = MutableSharedFlow(),
	private val mutableDismissEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
) : ViewModel(), DefaultLifecycleObserver {

	val viewState: StateFlow<WashStationConfirmationViewState?> = mutableViewState
	val popupEvent: SharedFlow<WashAndPayPopup> = mutablePopupEvent
	val dismissEvent: SharedFlow<Unit> = mutableDismissEvent

	init {
		// The state is set in init, so viewState is non-null from the start, and the service's
		// update methods return copies rather than null.
		mutableViewState.value =
			washStationConfirmationService.getViewState(
				washStationProduct,
				onRedeemTicketClicked = {
					washAndPayTracker.trackRedeemButtonClicked(TRACKING_SCREEN_NAME)
					viewModelScope.launch {
						mutablePopupEvent.emit(
							redeemButtonHelper.getRedeemPopup(
								productId = washStationProduct.id,
								fetchProductsOnSuccess = false,
								mutablePopupEvent = mutablePopupEvent,
								mutableDismissEvent = mutableDismissEvent,
								trackingScreen = TRACKING_SCREEN_NAME,
								loading = { isLoading ->
									updateLoading(isLoading)
								}
							)
						)
					}
				}
			)
	}

	override fun onStart(owner: LifecycleOwner) {
		updateMapPreview()
	}

	private fun updateMapPreview() {
		// Runs on each onStart, so returning to the screen rebuilds the location preview without
		// changing any other field.
		mutableViewState.value = washStationConfirmationService.updateMapPreview(washStationProduct, viewState.value)
	}

	internal fun updateLoading(isLoading: Boolean) {
		mutableViewState.value = washStationConfirmationService.updateRedeemLoading(isLoading, viewState.value)
	}

	companion object {

		/**
		 * The service also uses this name for share and location tracking, so all events from this
		 * screen report the same name.
		 */
		const val TRACKING_SCREEN_NAME = "wash_and_pay_order_confirmation"
	}
}
