package com.drasazo.android.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Emits values while the predicate holds, and the first value for which it fails, then stops. */
internal fun <T> Flow<T>.takeWhileInclusive(predicate: (T) -> Boolean): Flow<T> = flow {
    try {
        collect { value ->
            emit(value)
            if (!predicate(value)) throw StopCollecting()
        }
    } catch (e: StopCollecting) {
        // the last value was emitted
    }
}

private class StopCollecting : RuntimeException() {
    override fun fillInStackTrace(): Throwable = this
}
