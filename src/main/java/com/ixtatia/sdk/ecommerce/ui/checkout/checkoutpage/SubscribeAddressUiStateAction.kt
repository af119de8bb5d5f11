package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartProvider
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import kotlinx.coroutines.flow.update

internal class SubscribeAddressUiStateAction(
    private val model: CheckoutOverviewViewModel
) {
    /**
     * Sends the pending remote address validation at most once for each time
     * SubscribeAddressAction sets isWaitingForPutAddress.
     */
    suspend operator fun invoke(addressUIState: CheckoutAddressUIState) {
        // Does nothing unless a validation is pending and the current UI state allows the put.
        if (!model.isWaitingForPutAddress || !addressUIState.putAddressAllowed) return
        model.isWaitingForPutAddress = false
        val validateResult = model.addressProvider.validateAddress(
            (addressUIState.addressFetchState.dataOrNull as CheckoutAddressResponse?)?.address
        ) { isLoading ->
            if (isLoading) {
                // Only the start of loading marks the cart as loading; a false callback leaves the
                // cart state unchanged.
                model._addressUIStateFlow.update { currentState ->
                    currentState.copy(
                        cartLoadingState = FetchState.Loading
                    )
                }
            }
        }.await()
        // An Either.Left result from validation starts a new cart fetch.
        if (validateResult is Either.Left) {
            (model.cartInstanceManager.cartProvider.value as CartProvider).fetchCartAsync()
        }
    }
}
