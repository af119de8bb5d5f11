/*
 * Provides a composable sample of the short summary section in its collapsed state.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.summary

import androidx.compose.runtime.Composable

/**
 * Sample content for the compact / short product summary section.
 */
@Suppress("FunctionNaming")
internal object ComposableSingletonsProductShortSummaySection {
    /**
     * The trailing empty lambdas fill trackingCallback and onMoreClicked by position, so clicks do
     * nothing.
     */
    @Suppress("CyclomaticComplexMethod")
    val productShortSummarySectionSample: @Composable () -> Unit =
        {
            ProductShortSummarySection(
                summary = "Short Description\nstuff",
                isExpanded = false,
                {},
                {}
            )
        }
}
