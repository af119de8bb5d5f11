package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

/**
 * Uses the id of the current cart, or creates the enqueued cart if a creation is pending,
 * and then puts the address for that cart.
 */
private suspend fun CheckoutOverviewViewModel.tryCreateEnqueuedCart() {
    val currentCartId: String? =
        if (cartInstanceManager.enqueuedCartCreation == null) {
            cartInstanceManager.currentCart.value.dataOrNull?.id
        } else {
            // Waits for the creation so that the address is put for the id of the new cart.
            cartInstanceManager.createEnqueuedCart(
                licenseRemovalConsentGiven,
                subscriptionRemovalConsentGiven
            ).await()
        }

    // Without a current cart id, no address is put.
    currentCartId?.let {
        subscribePutAddress(it)
    }
}
