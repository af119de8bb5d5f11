package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PriceSummaryUiStatePreviewParameterProvider : PreviewParameterProvider<PriceSummaryUiState> {

    /**
     * Previews come in the order of this sequence, grouped as gross, net, breakdown, upselling,
     * and finally the missing tax rate case. A new mock only shows up in previews once it is
     * listed here.
     */
    override val values = sequenceOf(
        // One-off price
        PriceSummaryUiStateMocks.FIXED_ONLY_GROSS,
        // Recurring price
        PriceSummaryUiStateMocks.RECURRING_ONLY_GROSS,
        // One-off and recurring price
        PriceSummaryUiStateMocks.FIXED_AND_RECURRING_GROSS,

        // One-off price
        PriceSummaryUiStateMocks.FIXED_ONLY_NET,
        // Recurring price
        PriceSummaryUiStateMocks.RECURRING_ONLY_NET,
        // One-off and recurring price
        PriceSummaryUiStateMocks.FIXED_AND_RECURRING_NET,

        // One-off price with breakdown
        PriceSummaryUiStateMocks.FIXED_ONLY_BREAKDOWN,
        // Recurring price with breakdown
        PriceSummaryUiStateMocks.RECURRING_ONLY_BREAKDOWN,
        // One-off and recurring price, both with breakdown
        PriceSummaryUiStateMocks.ONE_OFF_AND_RECURRING_BREAKDOWN,

        // One-off price, gross
        PriceSummaryUiStateMocks.UPSELLING_GROSS,
        // One-off price, net
        PriceSummaryUiStateMocks.UPSELLING_NET,
        // One-off price with breakdown and two upselling products
        PriceSummaryUiStateMocks.UPSELLING_GROSS_BREAKDOWN,
        // One-off price with breakdown and Tax Rate missing in cart response
        PriceSummaryUiStateMocks.BREAKDOWN_TAX_MISSING
    )
}
