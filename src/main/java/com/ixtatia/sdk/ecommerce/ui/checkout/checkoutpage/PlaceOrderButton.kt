package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryContainer
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState

/**
 * The price summary with the order button: a checkout whose sections are all valid opens the
 * processing with the products' agreement flags, else the invalid sections are highlighted.
 */
@Composable
internal fun PlaceOrderButton(
    productState: State<CheckoutProductSectionUIState>,
    baseUiState: State<CheckoutBaseUIState>,
    legalState: State<CheckoutLegalUiState>,
    priceState: State<PriceSummaryUiState>,
    navigation: CheckoutNavigation,
) {
    PriceSummaryContainer(
        uiState = baseUiState,
        checkoutLegalUiState = legalState,
        checkoutProductSectionUIState = productState,
        priceSummaryUiState = priceState,
        checkoutNavigation = navigation,
        scrollToIndex = {},
        onOrderButtonVisibilityChange = {},
        setLastPageItemFocus = {},
    )
}
