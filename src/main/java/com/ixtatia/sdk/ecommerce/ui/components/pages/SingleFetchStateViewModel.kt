package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A view model, able to provide a [pageUiStateFlow], which maps
 * the [dataFlow] from a flow of type [FetchState]<[Source]> to
 * a flow of type [PageUiState]<[Target]>.
 */
abstract class SingleFetchStateViewModel<Source, Target> : IsolatedKoinViewModel() {

    /**
     * The source flow which contains the source data as [FetchState]
     */
    abstract val dataFlow: StateFlow<FetchState<Source>>

    /**
     * A [PageUiState.FullLoading], which is used initially for the [pageUiStateFlow]
     * and while the data is loading.
     */
    val loading: PageUiState.FullLoading = PageUiState.FullLoading(R.raw.skeleton_cart_checkout)

    /**
     * A [StateFlow] of ui states, mapped from the [dataFlow].
     */
    val pageUiStateFlow: StateFlow<PageUiState<Target>> by lazy {
        // lazy delays reading dataFlow until first access; a plain initializer would run in this
        // constructor, before a subclass sets its override. Eagerly then collects in
        // viewModelScope until it is cancelled, with loading shown until the first mapped value.
        dataFlow.map { state ->
            when (state) {
                is FetchState.Success -> convertDataToUiState(state.data)
                is FetchState.Loading -> loading
                is FetchState.Error -> PageUiState.MajorError(state.failure, ::onErrorButtonClicked)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = loading)
    }

    /**
     * Convert the content (of type [Source]),
     * when the data is fetched
     * to an [PageUiState] (with [Target] content).
     */
    abstract fun convertDataToUiState(data: Source): PageUiState<Target>

    /**
     * Replaces a null [FetchState] with a [FetchState.Error].
     *
     * Use as following to map a flow of nullable states:
     * ```
     * val stateFlow = dataFlow.replaceNullWithError()
     * ```
     */
    fun StateFlow<FetchState<Source>?>.replaceNullWithError() : StateFlow<FetchState<Source>> {
        // Each call starts a new eager collection in viewModelScope, so call it once and keep the
        // result; it holds Loading until the first value arrives.
        return map {
            // A null state counts as an error, never as still loading.
            it ?: FetchState.Error("data not loaded")
        }.stateIn(scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = FetchState.Loading)
    }

    /**
     * Called from the error state of the [pageUiStateFlow].
     */
    abstract fun onErrorButtonClicked()
}
