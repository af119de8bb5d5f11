package com.ixtatia.sdk.ecommerce.businesslogic.egui

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * Loads into [flow]: Loading first, then the result of [load], shown no earlier than
 * [minimumDuration] after the start (as the products and agreements loads keep their loading state).
 */
internal suspend fun <T> loadEgui(
    flow: MutableStateFlow<FetchState<T>>,
    minimumDuration: Duration,
    load: suspend () -> FetchState<T>
) {
    flow.emit(FetchState.Loading)
    val start = TimeSource.Monotonic.markNow()
    val result = load()
    val remaining = minimumDuration - start.elapsedNow()
    if (remaining.isPositive()) {
        delay(remaining)
    }
    flow.emit(result)
}
