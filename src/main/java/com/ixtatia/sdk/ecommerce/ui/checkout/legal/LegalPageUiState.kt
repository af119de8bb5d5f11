/*
 * Models the legal page as either Loading or LegalContent, which carries the legal text as an HTML
 * string. Each state maps to the generic PageUiState that LeafPage renders.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

sealed class LegalPageUiState : BaseUiState<LegalPageUiState.LegalContent> {

    data object Loading : LegalPageUiState()

    data class LegalContent(
        val legalContent: String,
    ) : LegalPageUiState()

    /**
     * Loading becomes a full-page loading state with a skeleton animation. LegalContent wraps
     * itself as the content state.
     */
    override val pageUiState: PageUiState<LegalContent>
        get() = when (this) {
            is Loading -> PageUiState.FullLoading(
                loadingAnimation = R.raw.skeleton_cart_checkout
            )

            is LegalContent -> PageUiState.Content(this)
        }
}
