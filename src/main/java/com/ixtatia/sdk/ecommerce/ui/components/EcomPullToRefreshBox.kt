/*
 * Wraps the Material3 pull-to-refresh box for a page whose UI state reports `isRefreshing`, and
 * keeps the spinner hidden while `initialLoadState` is true. That flag only changes inside the
 * `refresh` wrapper, so it stays true until the user first pulls. The box and the default
 * indicator compute the same `isRefreshing` expression so they agree. Callers can pass their own
 * `initialLoadState` to share or reset the phase.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun <T> EcomPullToRefreshBox(
    pageUiState: BaseUiState<T>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    // This is for during the first "Initial Load", hide the indicator indefinitely
    initialLoadState: MutableState<Boolean> = remember { mutableStateOf(true) },
    state: PullToRefreshState = rememberPullToRefreshState(),
    alignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {
        val isRefreshing = !initialLoadState.value && pageUiState.isRefreshing
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.align(Alignment.TopCenter),
            isRefreshing = isRefreshing,
            state = state,
        )
    },
    content: @Composable BoxScope.() -> Unit,
) {
    // Keyed on both `initialLoadState` and `onRefresh`, so a new `onRefresh` lambda rebuilds the
    // wrapper instead of calling a stale captured callback.
    val refresh = remember(initialLoadState, onRefresh) {
        {
            // The first user pull ends the initial-load phase for good; from then on the spinner
            // follows pageUiState.isRefreshing.
            initialLoadState.value = false
            // The flag is cleared before calling `onRefresh`, so the spinner can show once the
            // refresh reports `isRefreshing`.
            onRefresh()
        }
    }

    // Example: with `initialLoadState` true and `pageUiState.isRefreshing` true, this passes false
    // and no spinner appears; after the first pull, it passes true.
    PullToRefreshBox(
        isRefreshing = !initialLoadState.value && pageUiState.isRefreshing,
        onRefresh = refresh,
        modifier = modifier,
        state = state,
        contentAlignment = alignment,
        indicator = indicator,
        content = content,
    )
}
