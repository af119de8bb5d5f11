package com.ixtatia.sdk.ecommerce.ui.pdp.summary

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.DetailPageMockState

/**
 * Sample content for the product summary section, backed by the mocked detail page state.
 */
@Suppress("FunctionNaming")
internal object ComposableSingletonsProductSummarySection {
    /**
     * The summary comes from the shared mock detail page state, so this sample changes whenever
     * that mock data does.
     */
    @Suppress("CyclomaticComplexMethod")
    val productSummarySectionSample: @Composable () -> Unit =
        {
            ProductSummarySection(
                state = DetailPageMockState.state.productSectionUiState.descriptionUiState.summaryUiState
            )
        }
}
