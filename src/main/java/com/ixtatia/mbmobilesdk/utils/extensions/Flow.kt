/*
 * Suspending helpers over kotlinx flows: reading the first non-null data, deriving a StateFlow,
 * and reading a first value with a fallback.
 */
package com.ixtatia.mbmobilesdk.utils.extensions

import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Suspends until a result with non-null data arrives, or returns null if the flow completes first.
 */
public suspend fun <T, E: Enum<E>> Flow<DataResult<T, E>>.firstDataOrNull() =
    firstOrNull { it.data != null }?.data

/**
 * stateIn without an initial value suspends until the first mapped value is emitted.
 */
public suspend fun <T, R> StateFlow<T>.map(
    scope: CoroutineScope,
    callbackFunction: suspend (value: T) -> R
): StateFlow<R> = flow {
    collect { emit(callbackFunction(it)) }
}.stateIn(scope)

/**
 * A null first element also yields defaultValue.
 */
public suspend fun <T> Flow<T>.firstOrElse(defaultValue: T): T = this.firstOrNull() ?: defaultValue
