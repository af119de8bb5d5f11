/*
 * Page UI state contract where isRefreshing is true only during FullLoading; STATIC_DATA always
 * reports Content.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

interface EcomBaseUiState {
    val pageUiState: EcomPageUiState
    val isRefreshing: Boolean
        get() = pageUiState is EcomPageUiState.FullLoading

    companion object {
        val STATIC_DATA: EcomBaseUiState = object : EcomBaseUiState {
            override val pageUiState: EcomPageUiState.Content = EcomPageUiState.Content
        }
    }
}
