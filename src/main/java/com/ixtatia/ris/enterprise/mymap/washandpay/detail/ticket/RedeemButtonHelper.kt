/*
 * Builds the redeem confirmation popup and runs the redemption it triggers. Choosing the positive
 * button tracks the click and launches onRedeem on the helper's own scope. onRedeem toggles the
 * caller's loading callback around the repository call. It then either emits a generic error
 * popup, or optionally refreshes products and emits a dismiss event. The negative button only
 * tracks the click.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingProductRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.popup.WashAndPayPopupService
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class RedeemButtonHelper(
    private val washAndPayPopupService: WashAndPayPopupService,
    private val productRepository: WashingProductRepository,
    private val washAndPayTracker: WashAndPayTracker,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    fun getRedeemPopup(
        productId: String,
        fetchProductsOnSuccess: Boolean,
        mutablePopupEvent: MutableSharedFlow<WashAndPayPopup>,
        mutableDismissEvent: MutableSharedFlow<Unit>,
        trackingScreen: String,
        loading: (Boolean) -> Unit
    ) = washAndPayPopupService.getRedeemPopup(
        onClickedPositive = {
            washAndPayTracker.trackRedeemPositiveButtonClicked(trackingScreen)
            scope.launch {
                onRedeem(
                    productId,
                    fetchProductsOnSuccess,
                    mutablePopupEvent,
                    mutableDismissEvent,
                    loading = loading
                )
            }
        },
        onClickedNegative = {
            washAndPayTracker.trackRedeemNegativeButtonClicked(trackingScreen)
        }
    )

    internal suspend fun onRedeem(
        productId: String,
        fetchProductsOnSuccess: Boolean,
        mutablePopupEvent: MutableSharedFlow<WashAndPayPopup>,
        mutableDismissEvent: MutableSharedFlow<Unit>,
        loading: (Boolean) -> Unit
    ) {
        loading(true)
        val result = productRepository.redeemProduct(productId)
        // Cleared before branching so both error and success leave loading off.
        loading(false)

        when (result) {
            is MBResult.Error -> {
                mutablePopupEvent.emit(washAndPayPopupService.getGenericErrorPopup())
                // Returns early so an error skips the product refresh and the dismiss event.
                return
            }
            is MBResult.Success -> {
                // success
            }
        }

        if (fetchProductsOnSuccess) {
            productRepository.fetchProducts()
        }
        // Emitted only on success, after the optional product refresh.
        mutableDismissEvent.emit(Unit)
    }
}
