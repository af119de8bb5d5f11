package com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState

/**
 * Tracks the checkout: its page navigation, the purchase and the purchase's result.
 */
internal interface CheckoutTrackingProvider {
    /** The products and selected variants of the checkout, with their credit from [upsellingData]. */
    fun resolveProductData(
        productStates: List<CheckoutProductUiState>,
        upsellingData: List<PriceItem>?
    ): List<ProductTrackingData>

    suspend fun trackPageNavigation(productCode: String?, link: TrackingLink?)

    suspend fun trackPurchase(
        productTrackingData: List<ProductTrackingData>,
        totalPriceWithTax: Double?,
        currencyIso: String?,
        paymentAssetSelection: PaymentAssetSelection?
    )

    suspend fun trackPurchaseStatus(success: Boolean)
}
