/*
 * Renders the checkout overview page in the Compose preview pane using only mock UI states.
 * EcomLeafPage receives the base page state and a previewContent lambda that builds
 * CheckoutOverviewContent. Each section's mock is wrapped with toState so it fits the State
 * parameters the content reads. The product section mock is built from the same FIXED_ONLY_GROSS
 * price mock that feeds the price summary, so the product and price figures shown in the preview
 * agree.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiStateMocks
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomLeafPage

@Composable
@Preview
private fun CheckoutPreview() {
    // The no-op callbacks are wrapped in remember so the same lambda instances survive
    // recomposition. bottomSpacerHeight of 0.dp leaves no gap below the preview content.
    EcomLeafPage(
        ecommerceUiPageState = CheckoutBaseUIState.MOCK.copy().toState(),
        modifier = Modifier.fillMaxHeight(),
        previewName = "Checkout preview",
        bottomSpacerHeight = 0.dp,
        onBottomDragDown = remember { { } },
        previewContent = {
            CheckoutOverviewContent(
                scrollState = rememberLazyListState(),
                checkoutNavigation = CheckoutNavigation.MOCK,
                legalUiState = CheckoutLegalUiState.MOCK.toState(),
                billingAddressUiState = CheckoutAddressUIState.MOCK.toState(),
                eguiUiState = CheckoutEguiUiState.MOCK.toState(),
                paymentUiState = CheckoutPaymentUIState.MOCK.toState(),
                highlightState = HighlightState.None.toState(),
                productsUIState = CheckoutProductSectionUIState
                    .getMock(PriceSummaryUiStateMocks.FIXED_ONLY_GROSS).toState(),
                priceSummaryUiState = PriceSummaryUiStateMocks.FIXED_ONLY_GROSS.toState(),
                baseUiState = CheckoutBaseUIState.MOCK.toState(),
                invalidOptionalFieldHighlighter = remember { { } },
                focusOnFirstErrorField = remember { { } }
            )
        }
    )
}
