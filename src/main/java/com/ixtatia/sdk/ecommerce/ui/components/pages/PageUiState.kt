package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.annotation.RawRes
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * The deprecation message names EcomPageUiState and EcomLeafPage as the replacement types for this
 * class.
 */
@Deprecated(
    "Should be replaced for recomposing optimization",
    ReplaceWith(
        "EcomPageUiState and EcomLeafPage",
    )
)
/**
 * T is covariant, so the PageUiState<Nothing> cases FullLoading and MajorError can be used
 * wherever a PageUiState<T> is expected.
 */
sealed class PageUiState<out T> {
    /**
     * The page content is being loaded. Show a loading animation over the whole page.
     */
    data class FullLoading(@RawRes val loadingAnimation: Int) : PageUiState<Nothing>()

    /**
     * The page is loaded and its content can be shown already, while its components are still loading.
     */
    data class ComponentsLoading<out T>(
        @RawRes val loadingAnimation: Int,
        val contentState: T
    ) : PageUiState<T>()

    data class MajorError(val errorState: ErrorUiState) : PageUiState<Nothing>() {
        /**
         * Each call creates a new anonymous ErrorUiState, so two MajorErrors built from the same
         * failure are not equal.
         */
        constructor(
            failure: EcomClientFailure,
            onErrorButtonClicked: () -> Unit = {},
            showIcon: Boolean = true
        ) : this(object : ErrorUiState {
            override val failure: EcomClientFailure = failure
            override val onErrorButtonClicked: () -> Unit = onErrorButtonClicked
            override val showIcon: Boolean = showIcon
        })
    }

    data class MinorError<out T>(val contentState: T) : PageUiState<T>()

    data class Content<out T>(val contentState: T) : PageUiState<T>()

    /**
     * ComponentsLoading and MinorError count as showing content because both still carry a
     * contentState.
     */
    fun isShowingContent(): Boolean = when (this) {
        is Content, is MinorError, is ComponentsLoading -> true
        is MajorError, is FullLoading -> false
    }

    /**
     * MinorError loses its error here and becomes plain Content. ComponentsLoading becomes Content
     * only when componentsLoadingAllowed is true; otherwise it shows the full loading animation.
     */
    fun toSimplePageUiState(componentsLoadingAllowed: Boolean): SimplePageUiState<T> = when (this) {
        is FullLoading -> SimplePageUiState.Loading(loadingAnimation)
        is MajorError -> SimplePageUiState.Error(errorState)
        is Content -> SimplePageUiState.Content(contentState)
        is MinorError -> SimplePageUiState.Content(contentState)
        is ComponentsLoading -> if (componentsLoadingAllowed) {
            SimplePageUiState.Content(contentState)
        } else {
            SimplePageUiState.Loading(loadingAnimation)
        }
    }

    companion object {
        /**
         * @param loadingAnimation The animation used when [pageState] or [componentStates]
         *      is [FetchState.Loading]
         * @param onErrorButtonClicked Called when the error button is clicked.
         * @param contentState The value returned as [Content.contentState]
         * @param pageState The [FetchState] for the page itself. If this fails, a [MajorError] with
         *      the failure is returned.
         * @param componentStates A list of [FetchState] which are secondary to the page. They are
         * combined with [FetchState.combineWithMinorErrors]: loading gives [ComponentsLoading],
         * a major failure gives [MajorError] and a minor failure gives [MinorError].
         */
        fun <T> fromFetchStates(
            @RawRes loadingAnimation: Int,
            onErrorButtonClicked: () -> Unit,
            contentState: T,
            pageState: FetchState<*>,
            componentStates: List<FetchState<*>>
        ): PageUiState<T> {
            // The component states are combined even when the page state decides the result. The
            // page state always takes priority: page Loading or Error wins over any component
            // state.
            val minorErrorsAsSuccess = FetchState.combineWithMinorErrors(componentStates)
            return when (pageState) {
                is FetchState.Loading -> FullLoading(loadingAnimation)
                is FetchState.Success -> when (minorErrorsAsSuccess) {
                    is FetchState.Loading -> ComponentsLoading(loadingAnimation, contentState)
                    is FetchState.Success -> Content(contentState)
                    is FetchState.Error -> if (minorErrorsAsSuccess.failure.isMajor()) {
                        // A major component failure replaces the whole page with an error even
                        // though the page itself loaded.
                        MajorError(minorErrorsAsSuccess.failure, onErrorButtonClicked)
                    } else {
                        // A minor component failure keeps the content visible; the failure itself
                        // is not carried in MinorError.
                        MinorError(contentState)
                    }
                }
                is FetchState.Error -> MajorError(pageState.failure, onErrorButtonClicked)
            }
        }

        /**
         * @param loadingAnimation The animation used when [pageState] or [componentState]
         *      is [FetchState.Loading]
         * @param onErrorButtonClicked Called when the error button is clicked.
         * @param contentState The value returned as [Content.contentState]
         * @param pageState The [FetchState] for the page itself. If this fails, a [MajorError] with
         *      the failure is returned.
         * @param componentState A single [FetchState] which is secondary to the page. For
         *      more see [PageUiState.fromFetchStates].
         */
        fun <T> fromFetchStates(
            @RawRes loadingAnimation: Int,
            onErrorButtonClicked: () -> Unit,
            contentState: T,
            pageState: FetchState<*>,
            componentState: FetchState<*>
        ): PageUiState<T> = fromFetchStates(
            loadingAnimation, onErrorButtonClicked, contentState, pageState, listOf(componentState)
        )

        /**
         * Use this when the content which is returned as [Content.contentState] doesn't matter.
         *
         * @param loadingAnimation The animation used when [loadingStates] are [FetchState.Loading]
         * @param onErrorButtonClicked Called when the error button is clicked.
         * @param loadingStates The [FetchState]s which are combined with [FetchState.combine]
         */
        fun fromFetchStates(
            @RawRes loadingAnimation: Int,
            onErrorButtonClicked: () -> Unit,
            vararg loadingStates: FetchState<*>
        ): PageUiState<Unit> = when (val state = FetchState.combine(*loadingStates)) {
            is FetchState.Loading -> FullLoading(loadingAnimation)
            is FetchState.Success -> Content(Unit)
            is FetchState.Error -> if (state.failure.isMajor()) {
                // Every state here is combined on an equal footing, so any Loading state shows
                // FullLoading, never ComponentsLoading.
                MajorError(state.failure, onErrorButtonClicked)
            } else {
                MinorError(Unit)
            }
        }

        /**
         * Use this when your page has a single value which is displayed when there aren't any
         * [FetchState.Loading] states or major failures.
         *
         * @param loadingAnimation The animation used when [loadingStates] are [FetchState.Loading]
         * @param onErrorButtonClicked Called when the error button is clicked.
         * @param contentState The value returned as [Content.contentState]
         * @param loadingStates The [FetchState]s which are combined with [FetchState.combine]
         */
        fun <T> fromFetchStates(
            @RawRes loadingAnimation: Int,
            onErrorButtonClicked: () -> Unit,
            contentState: T,
            vararg loadingStates: FetchState<*>
        ): PageUiState<T> = when (val state = FetchState.combine(*loadingStates)) {
            is FetchState.Loading -> FullLoading(loadingAnimation)
            is FetchState.Success -> Content(contentState)
            is FetchState.Error -> if (state.failure.isMajor()) {
                MajorError(state.failure, onErrorButtonClicked)
            } else {
                // As in the other overloads, a minor failure keeps contentState visible and drops
                // the failure.
                MinorError(contentState)
            }
        }

        /**
         * This is the case when you have a page with no value to display after loading.
         */
        val NoDataState: Content<Unit> = Content(Unit)
    }
}
