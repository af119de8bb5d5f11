/*
 * Suspending helpers that set a MutableStateFlow from a suspend computation no sooner than
 * minimumDuration after it began. emitDelayed emits the result, while updateDelayed stores it
 * through compareAndSet.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import com.ixtatia.sdk.ecommerce.utils.orDefault
import java.time.Instant
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun <T> MutableStateFlow<T>.emitDelayed(
    minimumDuration: Duration,
    function: suspend () -> T
) {
    // Durations under one millisecond count as none, so the result is emitted as soon as it is
    // computed.
    if (minimumDuration.inWholeMilliseconds <= 0) emit(function())
    else {
        val start = Instant.now().toEpochMilli()
        val value = function()
        // Timing starts before function runs: a 500 ms minimum with a 200 ms call waits 300 ms.
        val end = start + minimumDuration.inWholeMilliseconds
        // Wait for whatever remains of minimumDuration, never a negative amount.
        delay((end - Instant.now().toEpochMilli()).takeIf { it > 0 }.orDefault(0L))
        emit(value)
    }
}

internal suspend fun <T> MutableStateFlow<T>.updateDelayed(
    minimumDuration: Duration,
    function: suspend () -> T
) {
    if (minimumDuration.inWholeMilliseconds <= 0) {
        // Each failed swap calls function again before retrying.
        while (true) {
            val prevValue = value
            val nextValue = function()
            if (compareAndSet(prevValue, nextValue)) {
                return
            }
        }
    } else {
        val start = Instant.now().toEpochMilli()
        val newValue = function()
        val end = start + minimumDuration.inWholeMilliseconds
        // Wait for whatever remains of minimumDuration, never a negative amount.
        val remaining = (end - Instant.now().toEpochMilli()).takeIf { it > 0 }.orDefault(0L)
        // The same value is retried, and each retry waits the remaining time again.
        do {
            val prevValue = value
            delay(remaining)
        } while (!compareAndSet(prevValue, newValue))
    }
}
