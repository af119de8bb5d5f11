/*
 * Combines the product-view and cart fetch states into the products UI state and rebuilds the
 * product list through the view model. After each successful rebuild, it passes the new state's
 * recurring-payment need to the payment provider, which may reset the payment selection.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import com.ixtatia.sdk.ecommerce.utils.toFetchStateFailureOther
import kotlinx.coroutines.flow.update

import java.util.NoSuchElementException

internal class SubscribeCartProductsAction(
    private val model: CheckoutOverviewViewModel,
) {
    suspend operator fun invoke(
        productViewsFetchState: FetchState,
        cartFetchState: FetchState
    ) {
        val combinedFetchState = FetchState.combine(productViewsFetchState, cartFetchState)

        model._productsUIStateFlow.update { uiState ->
            try {
                // MutableStateFlow.update can run this lambda again if the state changes at the
                // same time, so the payment reset call inside it can also run more than once.
                uiState.copy(
                    combinedFetchState,
                    model.updateCartProducts(productViewsFetchState, cartFetchState)
                ).also { newUIState ->
                    model.paymentProvider.resetPaymentSelectionIfNeeded(
                        newUIState.needsRecurringPayment,
                        byEcommerce = true
                    )
                }
            } catch (exception: NoSuchElementException) {
                exception.logToCrashlytics()
                uiState.copy(
                    products = emptyList(),
                    productFetchState = exception.toFetchStateFailureOther()
                )
            }
        }
    }
}
