/*
 * Copies each cart fetch state into the address UI state's cart loading state and leaves every
 * other field unchanged.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import kotlinx.coroutines.flow.update

internal class SubscribeCartAction(
    private val model: CheckoutOverviewViewModel,
) {
    suspend operator fun invoke(fetchState: FetchState) {
        model._addressUIStateFlow.update { currentState ->
            currentState.copy(
                cartLoadingState = fetchState,
            )
        }
    }
}
