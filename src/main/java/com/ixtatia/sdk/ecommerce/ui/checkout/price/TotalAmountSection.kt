/*
 * Renders the checkout total-price block from two observed states, the price summary and the
 * product section. The composable reads both values and emits nothing unless showPrice is set. It
 * then stacks a fixed-price part, a divider and a recurring-price part in a column, and drops the
 * first two when the cart holds only subscriptions. The preview pairs each supplied price summary
 * with a mock product section built from it.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.ui.theme.MBTheme

@Composable
internal fun TotalAmountSection(
    priceSummaryUiState: State<PriceSummaryUiState>,
    checkoutProductSectionUIState: State<CheckoutProductSectionUIState>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Reading both values here makes this composable recompose whenever either state changes.
    val priceSummary = priceSummaryUiState.value
    val productSection = checkoutProductSectionUIState.value
    // When showPrice is false nothing is emitted, so the caller's modifier is not applied either.
    if (priceSummary.showPrice) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            // A subscription-only cart hides the fixed part even when showFixed is true, and the
            // divider below follows the same rule.
            if (priceSummary.showFixed && !productSection.onlySubsInCart) {
                FixedOrRecurring(
                    state = priceSummary.fixedPriceUiState
                )
            }
            if (priceSummary.showDivider && !productSection.onlySubsInCart) {
                DesignKitDivider(modifier = Modifier.padding(vertical = 16.dp))
            }
            // Without a free trial in the cart, takeIf yields null, so onOpenTaxDetails gets null
            // instead of onClick.
            if (priceSummary.showRecurring) {
                // The click action is only offered while a free trial is in the cart
                FixedOrRecurring(
                    state = priceSummary.recurringPriceUiState,
                    onOpenTaxDetails = onClick.takeIf { productSection.isFreeTrialInCart }
                )
            }
        }
    }
}

@Preview
@Composable
internal fun TotalAmountSectionPreview(
    @PreviewParameter(PriceSummaryUiStatePreviewParameterProvider::class) previewState: PriceSummaryUiState
) {
    EcomPreview(Modifier.padding(EcomThemeProvider.dimensions.globalPadding), MBTheme.DEFAULT) {
        // The mock product section is built from the same previewState, so both inputs describe
        // one cart.
        TotalAmountSection(
            priceSummaryUiState = previewState.toState(),
            checkoutProductSectionUIState = CheckoutProductSectionUIState.getMock(priceSummaryUiState = previewState).toState(),
            onClick = {}
        )
    }
}
