package com.drasazo.android.data.repository.utils

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.utils.takeWhileInclusive
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Calls [block] up to [times] times, waiting [initialDelay] ms before the first call and the
 * polling interval between calls, while [predicate] holds for the last result; the first result
 * for which it fails is emitted too.
 */
fun <T : Any> repeatAsFlow(
    block: suspend () -> Response<T, MpayError>,
    times: Int,
    initialDelay: Long,
    predicate: (Response<T, MpayError>) -> Boolean,
    interval: Long = pollingIntervalMs,
): Flow<Response<T, MpayError>> = flow {
    delay(initialDelay)
    repeat(times.coerceAtLeast(1)) { index ->
        if (index != 0) delay(interval)
        emit(block())
    }
}.takeWhileInclusive(predicate)

/** The polling interval; tests of the SDK's own flows make it short. */
var pollingIntervalMs: Long = 2_000L

/** Polls [apiCall] at the polling interval, up to 120 times, while [isPending] holds. */
fun <T : Any> repeatAsFlow(
    apiCall: suspend () -> Response<T, MpayError>,
    isPending: (Response<T, MpayError>) -> Boolean,
): Flow<Response<T, MpayError>> = repeatAsFlow(block = apiCall, times = 120, initialDelay = 0L, predicate = isPending)

/** [response] as the SDK's response: its body on success, the service's error otherwise. */
fun <T : Any> toResponse(response: retrofit2.Response<T>): Response<T, MpayError> = response.toResponse()
