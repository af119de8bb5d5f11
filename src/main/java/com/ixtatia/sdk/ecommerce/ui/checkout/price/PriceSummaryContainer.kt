/*
 * Renders the checkout price-and-order block: an optional tax-missing notice, then a tinted
 * surface holding the total amount and the order button. PriceSummaryContainer passes its State
 * holders, navigation and callbacks down to TotalAmountSection and OrderButton, so those children
 * read the current values themselves. PriceAndOrderPreview builds the same container from mock
 * states and no-op callbacks, one render per value supplied by
 * PriceSummaryUiStatePreviewParameterProvider.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutBaseUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutNavigation
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.checkoutPriceAndOrder
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.trackVisibility

/**
 * The same previewState feeds both the price summary and the product-section mock, so both
 * sections are built from the same prices.
 */
@Composable
internal fun PriceAndOrderPreview(
    @PreviewParameter(PriceSummaryUiStatePreviewParameterProvider::class) previewState: PriceSummaryUiState,
) {
    EcomPreview(
        modifier = Modifier.padding(32.dp),
        backgroundColor = { EcomThemeProvider.colorScheme.surface1 },
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Every callback here is an empty lambda, so in the preview scrolling, focus handling
            // and visibility reporting have no effect.
            PriceSummaryContainer(
                uiState = CheckoutBaseUIState.getInitial {}.toState(),
                priceSummaryUiState = previewState.toState(),
                checkoutNavigation = CheckoutNavigation.MOCK,
                checkoutLegalUiState = CheckoutLegalUiState.MOCK.toState(),
                checkoutProductSectionUIState = CheckoutProductSectionUIState.getMock(
                    priceSummaryUiState = previewState,
                ).toState(),
                scrollToIndex = {},
                onOrderButtonVisibilityChange = {},
                setLastPageItemFocus = {},
            )
        }
    }
}

/**
 * The modifier is applied only to the Surface, not to the outer Column, so the tax-missing box is
 * never affected by it. The three callbacks are not called here: they are forwarded to the
 * children, or invoked through trackVisibility.
 */
@Composable
internal fun PriceSummaryContainer(
    uiState: State<CheckoutBaseUIState>,
    checkoutLegalUiState: State<CheckoutLegalUiState>,
    checkoutProductSectionUIState: State<CheckoutProductSectionUIState>,
    priceSummaryUiState: State<PriceSummaryUiState>,
    checkoutNavigation: CheckoutNavigation,
    modifier: Modifier = Modifier,
    scrollToIndex: (index: Int) -> Unit,
    onOrderButtonVisibilityChange: (isVisible: Boolean) -> Unit,
    setLastPageItemFocus: (focusRequester: FocusRequester) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This flag is read inside the outer Column, so a change to it recomposes the Column and
        // adds or removes the notice. The notice's 32dp bottom padding keeps it apart from the
        // surface.
        if (priceSummaryUiState.value.isBreakdownTaxMissing) {
            InfoBox(
                modifier = Modifier.padding(bottom = 32.dp),
                infoBoxState = InfoBoxState.TaxMissing,
            )
        }
        Surface(
            modifier = modifier,
            shape = EcomThemeProvider.shape.checkoutPriceAndOrder,
            color = EcomThemeProvider.colorScheme.grey5_Alpha,
            content = {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Tapping the total section goes straight to the navigation's free-trial info
                    // action.
                    TotalAmountSection(
                        modifier = Modifier.padding(bottom = 32.dp),
                        priceSummaryUiState = priceSummaryUiState,
                        checkoutProductSectionUIState = checkoutProductSectionUIState,
                        onClick = checkoutNavigation.openFreeTrialInfo,
                    )
                    // trackVisibility calls the lambda with each visibility change of the button,
                    // and the lambda passes it on unchanged. The page-focus callback is handed
                    // over under the child's own parameter name, setLastFocusItemRef.
                    OrderButton(
                        uiState = uiState,
                        modifier = Modifier.trackVisibility(
                            onVisibilityChanged = { isVisible -> onOrderButtonVisibilityChange(isVisible) },
                        ),
                        checkoutLegalUiState = checkoutLegalUiState,
                        checkoutProductSectionUIState = checkoutProductSectionUIState,
                        scrollToIndex = scrollToIndex,
                        priceSummaryUiState = priceSummaryUiState,
                        checkoutNavigation = checkoutNavigation,
                        setLastFocusItemRef = setLastPageItemFocus,
                    )
                }
            },
        )
    }
}
