package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.annotation.RawRes
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * This class represents the state of a simple page.
 * The name comes from the fact that it is easier to handle for the page,
 * since it already takes in account other rules,
 * for example, if a page has components it only considers the components and not
 * the page itself since if the components are loading, the page is loading as well.
 */
sealed class EcomSimplePageUiState {
    data class Error(val errorState: ErrorUiState) : EcomSimplePageUiState()

    /**
     * This is used both for a full page load and for component loading when the page may not show
     * content meanwhile.
     */
    data class Loading(
        @RawRes val loadingAnimation: Int,
    ) : EcomSimplePageUiState()

    data object Content : EcomSimplePageUiState()

    companion object {
        /**
         * This is a single shared fallback whose button does nothing. Being one anonymous object,
         * it compares equal only to itself.
         */
        val NULL_ERROR = object : ErrorUiState {
            override val failure: EcomClientFailure.Other = EcomClientFailure.Other("Invalid page ui state")
            override val onErrorButtonClicked: () -> Unit = {}
        }
    }
}
