/*
 * Maps each address fetch result into a freshly built address UI state and records on the view
 * model whether the address still needs remote validation. That flag is what
 * SubscribeAddressUiStateAction checks before it sends the validation.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import kotlinx.coroutines.flow.update

internal class SubscribeAddressAction(
    private val model: CheckoutOverviewViewModel
) {
    suspend operator fun invoke(fetchState: FetchState) {
        // Counts as not waiting when there is no data or the flag is null, for example while the
        // fetch is still loading.
        model.isWaitingForPutAddress = (fetchState.dataOrNull as CheckoutAddressResponse?)?.requiresRemoteValidation ?: false
        // The state is rebuilt with create, so the cart and vehicle loading states are copied from
        // the current state to keep them.
        model._addressUIStateFlow.update { currentState ->
            CheckoutAddressUIState.create(
                addressFetchState = fetchState,
                addressValidationFetchState = if (model.isWaitingForPutAddress) FetchState.Loading else FetchState.emptySuccess,
                cpasVehicleInformationLoadingState = currentState.cpasVehicleInformationLoadingState,
                fetchAddress = { model.fetchAddress(ReloadableComponentUIState.MINIMUM_LOADING_DURATION) },
                cartLoadingState = currentState.cartLoadingState,
                localizedTextStorage = model.localizedTextStorage
            )
        }
    }
}
