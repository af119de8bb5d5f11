package com.ixtatia.mbmobilesdk.network.rest.coroutines

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult.Error
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult.Success
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * The outcome of an asynchronous call: a [Success] with its value or an [Error] with its error.
 */
sealed class AsyncResult<out T, out E> {
    data class Success<out T, out E>(val value: T) : AsyncResult<T, E>()
    data class Error<out T, out E>(val error: E) : AsyncResult<T, E>()
}

/*
 * Railway-Oriented Programming utilities for mapping and error propagation.
 */

/**
 * Returns `true` if [this] instance represents successful outcome.
 * In this case [isFailure] returns `false`.
 */
@OptIn(ExperimentalContracts::class)
fun <T, E> AsyncResult<T, E>.isSuccess(): Boolean {
    // These contracts let callers smart-cast after the check; they hold only while Success and
    // Error are the only subtypes.
    contract {
        returns(true) implies (this@isSuccess is Success<T, E>)
        returns(false) implies (this@isSuccess is Error<T, E>)
    }
    return this !is Error
}

/**
 * Returns `true` if [this] instance represents failed outcome.
 * In this case [isSuccess] returns `false`.
 */
@OptIn(ExperimentalContracts::class)
fun <T, E> AsyncResult<T, E>.isFailure(): Boolean {
    contract {
        returns(true) implies (this@isFailure is Error<T, E>)
        returns(false) implies (this@isFailure is Success<T, E>)
    }
    return this !is Success
}

/**
 * Returns the encapsulated value if this instance represents [success][AsyncResult.isSuccess] or `null`
 * if it is [failure][AsyncResult.isFailure].
 *
 * This function is shorthand for `getOrElse { null }` (see [getOrElse]).
 */
fun <T, E> AsyncResult<T, E>.getOrNull(): T? {
    return if (this is Success) value else null
}

/**
 * Returns the encapsulated value if this instance represents [success][AsyncResult.isSuccess] or the
 * [defaultValue] if it is [failure][AsyncResult.isFailure].
 *
 * This function is shorthand for `getOrElse { defaultValue }` (see [getOrElse]).
 */
fun <R, T : R, E> AsyncResult<T, E>.getOrDefault(defaultValue: R): R {
    // The bound T : R lets the default be a supertype, e.g. an Int value with a Number default.
    if (isFailure()) return defaultValue
    return (this as Success).value
}

/**
 * Returns the encapsulated result of the given [onFailure] function for the encapsulated error
 * if this instance represents [failure][AsyncResult.isFailure] or the
 * original encapsulated value if it is [success][AsyncResult.isSuccess].
 *
 * Note, that an exception thrown by [onFailure] function is rethrown by this function.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <R, T : R, E> AsyncResult<T, E>.getOrElse(onFailure: suspend (error: E) -> R): R {
    // AT_MOST_ONCE lets callers initialise a val inside the lambda.
    contract {
        callsInPlace(onFailure, InvocationKind.AT_MOST_ONCE)
    }
    return when (this) {
        is Error -> onFailure(error)
        is Success -> value
    }
}

/**
 * Returns the result of [transform] for the encapsulated value wrapped as success if this instance represents
 * [success][AsyncResult.isSuccess], or the original error if it is [failure][AsyncResult.isFailure].
 *
 * Note, that an exception thrown by [transform] function is rethrown by this function.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <R, T, E> AsyncResult<T, E>.map(
    transform: suspend (value: T) -> R
): AsyncResult<R, E> {
    contract {
        callsInPlace(transform, InvocationKind.AT_MOST_ONCE)
    }
    // Error is rebuilt rather than cast because its value type parameter changes from T to R.
    return when (this) {
        is Error -> Error(error)
        is Success -> Success(transform(value))
    }
}

/**
 * Chains a step that can itself fail; its result is returned as is, so a success can become an
 * error.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <R, T, E> AsyncResult<T, E>.mapSuccessResult(
    transform: suspend (value: T) -> AsyncResult<R, E>
): AsyncResult<R, E> {
    contract {
        callsInPlace(transform, InvocationKind.AT_MOST_ONCE)
    }
    return when (this) {
        is Error -> Error(error)
        is Success -> transform(value)
    }
}

/**
 * Recovers from an error: the transform may return a success, or an error of a new type.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <R, T, E> AsyncResult<T, E>.mapErrorResult(
    transform: suspend (error: E) -> AsyncResult<T, R>
): AsyncResult<T, R> {
    contract {
        callsInPlace(transform, InvocationKind.AT_MOST_ONCE)
    }
    return when (this) {
        is Success -> Success(value)
        is Error -> transform(error)
    }
}

/**
 * Changes only the error type; a success passes through untouched and transform never runs.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <R, T, E> AsyncResult<T, E>.customError(
    transform: suspend (error: E) -> R
): AsyncResult<T, R> {
    contract {
        callsInPlace(transform, InvocationKind.AT_MOST_ONCE)
    }
    return when (this) {
        is Success -> Success(value)
        is Error -> Error(transform(error))
    }
}

/**
 * Performs the given [action] on the encapsulated [Success.value] if this instance is [AsyncResult.isSuccess].
 * Returns the original `AsyncResult` unchanged.
 */
@OptIn(ExperimentalContracts::class)
inline fun <T, E> AsyncResult<T, E>.onSuccess(action: (value: T) -> Unit): AsyncResult<T, E> {
    contract {
        callsInPlace(action, InvocationKind.AT_MOST_ONCE)
    }

    // The action's return value is ignored; the same instance is returned so calls can be chained.
    if(this is Success) {
        action(value)
    }
    return this
}

/**
 * Performs the given [action] on the encapsulated [Error.error] if this instance is [AsyncResult.isFailure].
 * Returns the original `AsyncResult` unchanged.
 */
@OptIn(ExperimentalContracts::class)
inline fun <T, E> AsyncResult<T, E>.onFailure(action: (error: E) -> Unit): AsyncResult<T, E> {
    contract {
        callsInPlace(action, InvocationKind.AT_MOST_ONCE)
    }

    if(this is Error) {
        action(error)
    }
    return this
}

/**
 * Performs the given [action] on the encapsulated [Success.value] if this instance is [AsyncResult.isSuccess].
 * Returns the original `AsyncResult` unchanged.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <T, E> AsyncResult<T, E>.onSuccessContinue(action: suspend (value: T) -> Unit): AsyncResult<T, E> {
    // Same as onSuccess, but the action may suspend.
    contract {
        callsInPlace(action, InvocationKind.AT_MOST_ONCE)
    }

    if(this is Success) {
        action(value)
    }
    return this
}

/**
 * Performs the given [action] on the encapsulated [Error.error] if this instance is [AsyncResult.isFailure].
 * Returns the original `AsyncResult` unchanged.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <T, E> AsyncResult<T, E>.onFailureContinue(action: suspend (error: E) -> Unit): AsyncResult<T, E> {
    // Same as onFailure, but the action may suspend.
    contract {
        callsInPlace(action, InvocationKind.AT_MOST_ONCE)
    }

    if(this is Error) {
        action(error)
    }
    return this
}

/**
 * Drops the success value but keeps the error, for callers that only need the outcome.
 */
fun <T, E> AsyncResult<T, E>.map(): AsyncResult<Unit, E> {
    return when (this) {
        is Error -> Error(error)
        is Success -> Success(Unit)
    }
}
