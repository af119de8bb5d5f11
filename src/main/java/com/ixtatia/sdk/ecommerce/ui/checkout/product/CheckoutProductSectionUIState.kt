/*
 * Holds the checkout product section's loading state and its per-item states, and derives
 * cart-wide flags from each item's license type and free-trial marker. INITIAL is the state while
 * products load, and getMock builds a sample cart that matches a given price-summary sample.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.product

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiStateMocks

/**
 * UiState for checkout product section
 */
internal data class CheckoutProductSectionUIState(
    val productLoadingState: FetchState<*>,
    val checkoutProductUiStates: List<CheckoutProductUiState> = emptyList(),
) {

    /**
     * These flags are computed once, when the object is constructed, and copy() recomputes them.
     * all{} is true for an empty list, so an empty cart such as INITIAL counts as
     * subscriptions-only, while any{} below is false. Example: a LIMITED item plus a SUBSCRIPTION
     * item gives onlySubsInCart false and needsRecurringPayment true.
     */
    val onlySubsInCart: Boolean =
        checkoutProductUiStates.all { it.selectedLicenseType == LicenseType.SUBSCRIPTION }

    val needsRecurringPayment: Boolean =
        checkoutProductUiStates.any { it.selectedLicenseType == LicenseType.SUBSCRIPTION }

    /**
     * The same empty-list rule applies: with no items onlyFreeTrialsInCart is true and
     * isFreeTrialInCart is false.
     */
    val onlyFreeTrialsInCart: Boolean =
        checkoutProductUiStates.all { it.isSubscriptionWithFreeTrial }

    val isFreeTrialInCart: Boolean =
        checkoutProductUiStates.any { it.isSubscriptionWithFreeTrial }

    companion object {

        val INITIAL = CheckoutProductSectionUIState(
            productLoadingState = FetchState.Loading,
            checkoutProductUiStates = emptyList()
        )

        /**
         * The fixed-price samples map to one LIMITED item and the recurring samples to one
         * subscription item. Any other sample gets both items, so the derived flags agree with the
         * chosen price summary.
         */
        fun getMock(priceSummaryUiState: PriceSummaryUiState): CheckoutProductSectionUIState {
            return when (priceSummaryUiState) {
                PriceSummaryUiStateMocks.UPSELLING_GROSS,
                PriceSummaryUiStateMocks.FIXED_ONLY_GROSS,
                PriceSummaryUiStateMocks.UPSELLING_GROSS_BREAKDOWN,
                PriceSummaryUiStateMocks.FIXED_ONLY_BREAKDOWN -> {
                    CheckoutProductSectionUIState(
                        productLoadingState = FetchState.emptySuccess,
                        checkoutProductUiStates = listOf(
                            CheckoutProductUiState.MOCK_PRODUCT_LIMITED_12MONTH,
                        )
                    )
                }

                PriceSummaryUiStateMocks.RECURRING_ONLY_GROSS,
                PriceSummaryUiStateMocks.RECURRING_ONLY_BREAKDOWN -> {
                    CheckoutProductSectionUIState(
                        productLoadingState = FetchState.emptySuccess,
                        checkoutProductUiStates = listOf(
                            CheckoutProductUiState.MOCK_PRODUCT_SUBSCRIPTION,
                        )
                    )
                }

                else -> {
                    CheckoutProductSectionUIState(
                        productLoadingState = FetchState.emptySuccess,
                        checkoutProductUiStates = listOf(
                            CheckoutProductUiState.MOCK_PRODUCT_LIMITED_12MONTH,
                            CheckoutProductUiState.MOCK_PRODUCT_SUBSCRIPTION
                        )
                    )
                }
            }
        }
    }
}
