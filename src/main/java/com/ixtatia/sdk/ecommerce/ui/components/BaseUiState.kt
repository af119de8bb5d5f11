package com.ixtatia.sdk.ecommerce.ui.components

import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

/**
 * Each composable can have its own state, this interface is to represent the state that could be used in base
 * composable
 */
@Deprecated(
    message = "Should be replaced for recomposing optimization",
    ReplaceWith("EcomBaseUiState and EcomLeafPage")
)
interface BaseUiState<out T> {
    val pageUiState: PageUiState<T>

    /**
     * Only a full-page load counts as refreshing; every other page state reports false.
     */
    val isRefreshing: Boolean
        get() = pageUiState is PageUiState.FullLoading
}
