/*
 * Reports a purchase to the tracking provider using the value each state flow holds at call time.
 * That covers the product data resolved from product states and upselling prices, the total gross,
 * the currency and the selected payment asset.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

internal suspend fun CheckoutOverviewViewModel.trackOnPurchase() {
    // upsellingPriceItems is null when the flow's value is null as well as when dataOrNull yields
    // null.
    checkoutTrackingProvider.trackPurchase(
        productData = checkoutTrackingProvider.resolveProductData(
            checkoutProductUiStates = productsUIStateStateFlow.value.checkoutProductUiStates,
            upsellingPriceItems = productsContainerProvider.currentUpsellingPriceFlow.value?.dataOrNull
        ),
        totalGross = priceUIStateStateFlow.value.totalGross,
        currencyIso = priceUIStateStateFlow.value.currencyIso,
        selectedPaymentAsset = paymentUIStateFlow.value.selectedPaymentAsset
    )
}
