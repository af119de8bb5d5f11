/*
 * Holds the checkout price summary. It has an optional fixed price and an optional recurring
 * price, and it is built from a cart response through the companion invoke. The flags in the class
 * body are derived from which of the two price parts are present.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.runtime.Stable
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState

@Stable
internal data class PriceSummaryUiState(
    val fixedPriceUiState: PriceUiState? = null,
    val recurringPriceUiState: PriceUiState? = null,
    val isPriceZero: Boolean = false,
    val totalGross: Double? = null,
    val currencyIso: String? = null
) {

    val showFixed: Boolean
        get() = fixedPriceUiState != null
    val showRecurring: Boolean
        get() = recurringPriceUiState != null
    /**
     * This is computed once at construction, unlike the two getters above. With both prices
     * present, showPrice and showDivider are true; with only one present, showPrice is true and
     * showDivider is false.
     */
    val showPrice: Boolean = showFixed || showRecurring
    val showDivider: Boolean = showFixed && showRecurring
    val isBreakdownTaxMissing: Boolean =
        fixedPriceUiState?.isBreakdownTaxMissing == true ||
            recurringPriceUiState?.isBreakdownTaxMissing == true

    companion object {

        val INITIAL = PriceSummaryUiState()

        /**
         * Reads like a constructor call. A null fixedLicenseTotal or recurringPriceDetails leaves
         * that price part null, which makes showFixed or showRecurring false.
         */
        operator fun invoke(
            cart: CartResponse,
            productsUiState: List<CheckoutProductUiState>
        ): PriceSummaryUiState {
            val cartTotals = cart.cartTotals
            return PriceSummaryUiState(
                fixedPriceUiState = cartTotals.fixedLicenseTotal?.let { totals ->
                    PriceUiState(false, cart.isGross, totals, productsUiState)
                },
                recurringPriceUiState = cartTotals.recurringPriceDetails?.let { totals ->
                    PriceUiState(true, cart.isGross, totals, productsUiState)
                },
                isPriceZero = cartTotals.isPriceZero,
                totalGross = cartTotals.totalGross,
                currencyIso = cartTotals.currencyIso
            )
        }
    }
}
