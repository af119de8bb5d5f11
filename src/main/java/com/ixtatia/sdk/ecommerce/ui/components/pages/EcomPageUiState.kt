package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.annotation.RawRes
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState

/**
 * Base class for a UI State that is applicable for an entire page,
 * be it static or dynamic content.
 */
sealed class EcomPageUiState {

    /**
     * Data class for error states on pages. The onErrorButtonClicked param is empty by default.
     */
    data class MajorError(
        val errorState: ErrorUiState,
    ) : EcomPageUiState() {
        /**
         * The arguments are wrapped in an anonymous ErrorUiState, so two MajorErrors built from
         * equal arguments still compare unequal. showIcon defaults to true.
         */
        constructor(
            failure: EcomClientFailure,
            onErrorButtonClicked: () -> Unit = {},
            showIcon: Boolean = true,
        ) : this(
            object : ErrorUiState {
                override val failure: EcomClientFailure = failure
                override val onErrorButtonClicked: () -> Unit = onErrorButtonClicked
                override val showIcon: Boolean = showIcon
            }
        )
    }

    data class FullLoading(
        @RawRes val loadingAnimation: Int,
    ) : EcomPageUiState()

    data class ComponentsLoading(
        @RawRes val loadingAnimation: Int,
    ) : EcomPageUiState()

    data object Content : EcomPageUiState()

    /**
     * Represents a minor error in the components; the page content is still shown.
     */
    data object MinorError : EcomPageUiState()


    /**
     * ComponentsLoading counts as showing content because the page itself has loaded; only its
     * components are still pending.
     */
    val isShowingContent: Boolean
        get() = when(this) {
            is ComponentsLoading, Content, MinorError -> true
            is FullLoading, is MajorError -> false
        }

    fun toSimplePageUiState(componentsLoadingAllowed: Boolean): EcomSimplePageUiState {
        return when (this) {
            Content,
            MinorError -> EcomSimplePageUiState.Content
            is FullLoading -> EcomSimplePageUiState.Loading(loadingAnimation)
            is MajorError -> EcomSimplePageUiState.Error(errorState)
            is ComponentsLoading -> if (componentsLoadingAllowed) {
                // When components may load on their own, the page already shows its content.
                // Otherwise the whole page waits, using the same animation.
                EcomSimplePageUiState.Content
            } else {
                EcomSimplePageUiState.Loading(loadingAnimation)
            }
        }
    }

    companion object {
        /**
         * Given a list of [ReloadableComponentUIState]s and an overall [pageState],
         * this function returns the resulting [EcomPageUiState].
         *
         * The loading states of the [componentStates] are combined, minor errors included;
         * a failing [pageState] always leads to a [MajorError].
         */
        fun fromFetchStates(
            @RawRes loadingAnimation: Int,
            onErrorButtonClicked: () -> Unit,
            pageState: FetchState<*>,
            componentStates: List<ReloadableComponentUIState>,
        ): EcomPageUiState {
            val compounded = FetchState.combineWithMinorErrors(
                componentStates.map { it.loadingState }
            )
            // The page state takes precedence. While the page loads, the whole page shows loading.
            // A page failure is always major, whatever the components report. Component states
            // only matter once the page has succeeded.
            return when (pageState) {
                is FetchState.Loading -> FullLoading(loadingAnimation)
                is FetchState.Success -> when (compounded) {
                    is FetchState.Loading -> ComponentsLoading(loadingAnimation)
                    is FetchState.Success -> Content
                    is FetchState.Error -> if (compounded.failure.isMajor()) {
                        // A major component failure replaces the whole page with the error. A
                        // minor one keeps the content shown as MinorError.
                        MajorError(compounded.failure, onErrorButtonClicked)
                    } else {
                        MinorError
                    }
                }
                is FetchState.Error -> MajorError(pageState.failure, onErrorButtonClicked)
            }
        }
    }

}
