/*
 * Models a page as exactly one of loading, content or error; the covariant T with Nothing lets
 * Loading and Error stand in for any content type.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.annotation.RawRes

/**
 * Use [EcomSimplePageUiState] instead of SimplePageUiState<T>.
 *
 * @see EcomSimplePageUiState
 */
@Deprecated("Should be replaced for recomposing optimization",
    replaceWith = ReplaceWith("EcomSimplePageUiState"))
sealed class SimplePageUiState<out T> {
    /**
     * The animation is given as a raw resource id.
     */
    data class Loading(@RawRes val loadingAnimation: Int) : SimplePageUiState<Nothing>()
    data class Content<out T>(val contentState: T) : SimplePageUiState<T>()
    data class Error(val errorState: ErrorUiState) : SimplePageUiState<Nothing>()
}
