/*
 * Folds the result of a put-address request into the address section state. The address fetch,
 * vehicle information and cart loading states are taken from the previous CheckoutAddressUIState,
 * so only the put-address state changes. The state is rebuilt through create, with a reload lambda
 * that fetches the address with the minimum loading duration.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
@JvmSynthetic
internal suspend fun CheckoutOverviewViewModel.subscribePutAddress(it: FetchState<Unit>) {

    _addressUIStateFlow.update { oldState: CheckoutAddressUIState ->

        oldState.run {

            CheckoutAddressUIState.create(
                fetchState = addressFetchState,
                putAddressFetchState = it,
                cpasVehicleInformationLoadingState = cpasVehicleInformationLoadingState,
                reload = { fetchAddress(ReloadableComponentUIState.MINIMUM_LOADING_DURATION) },
                cartLoadingState = cartLoadingState,
                localizedTextStorage = localizedTextStorage,
            )
        }
    }
}
