package com.ixtatia.mbmobilesdk.service.shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Represents the result to handle the common request.
 */
sealed class DataResult<out T, E : Enum<E>> {

    data class Initial<T,  E : Enum<E>>(val data: T?=null ) : DataResult<T, E>()

    data class Success<T, E : Enum<E>>(val data: T) : DataResult<T, E>()

    /**
     * An error may still carry lastCachedValue; errorCode itself is nullable.
     */
    data class Error<T,  E : Enum<E>>(
        val errorCode: E?,
        val errorMessage: String? = null,
        val lastCachedValue: T? = null
    ) : DataResult<T, E>()
}

/**
 * Check if a dataResult should be considered to be the same as the old one. This check is used to
 * determine if we should emit the dataResult.
 *
 * Two initial results are equivalent, two successful results are compared by their data and two
 * error results are compared by their error code. Any other combination is not equivalent.
 *
 * @receiver the last emitted dataResult (or most recent data) - maybe error or success case
 * @param result the DataResult to be emitted now, success or failure case
 * @return true when the dataResult should be considered the same as the old one.
 */
internal val areDataResultsEquivalent: DataResult<*, *>.(result: DataResult<*, *>) -> Boolean =
    {result ->
        when {
            // Both results are loading.
            this.isInitial() && result.isInitial() -> true

            // Both results are success -> compare the data.
            this.isSuccess() && result.isSuccess() -> {
                // The isSuccess checks on both sides make these casts safe; the same applies to
                // the Error casts below.
                val oldData = (this as DataResult.Success).data
                val newData = (result as DataResult.Success).data
                // Uses the data's equals, so a new but equal value counts as the same result and
                // is not emitted again.
                oldData == newData
            }

            // Both results are error -> compare the error code.
            this.isFailure() && result.isFailure() -> {
                val oldCode = (this as DataResult.Error).errorCode
                val code = (result as DataResult.Error).errorCode
                // Only the code is compared. A different errorMessage or lastCachedValue with the
                // same code still counts as equivalent.
                oldCode == code
            }

            // Any other combination, e.g. success-loading or success-error.
            else -> false
        }
    }

/**
 * Whether the [DataResult] was successful.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.isSuccess(): Boolean = this is DataResult.Success

/**
 * Whether the [DataResult] was an error.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.isFailure(): Boolean = this is DataResult.Error

/**
 * Whether the [DataResult] is initial state.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.isInitial(): Boolean = this is DataResult.Initial

/**
 * Returns the data if the [DataResult] is a success, otherwise null.
 * This is especially useful for a one-shot call, e.g. `iRepo.doXYZ().getOrNull()`.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.getOrNull(): T? = if (this is DataResult.Success) data
else null

/**
 * Returns the most recent data from the different states.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.getData(): T? = when (this) {
    is DataResult.Success -> data
    /**
     * Might also contain data.
     */
    is DataResult.Initial -> data
    /**
     * Might contain data from the previous successful state.
     */
    is DataResult.Error -> lastCachedValue
}

/**
 * Perform the action when the [DataResult] represents an error.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.onFailure(action: DataResult.Error<T?, E>.() -> Unit): DataResult<T, E> =
    when (this) {
        is DataResult.Error -> also(action)
        else -> this
    } as DataResult<T, E>

/**
 * Suspending version of [onFailure].
 */
suspend fun <T, E : Enum<E>> DataResult<T?, E>.onFailureContinue(action: suspend DataResult.Error<T?, E>.() -> Unit): DataResult<T?, E> {
    when (this) {
        is DataResult.Error -> {
            // The action runs with the Error as receiver, so it can read errorCode and
            // lastCachedValue. The caller is suspended until it finishes.
            action()
        }
        else -> Unit
    }
    // Returns the receiver unchanged, so calls can be chained, e.g. onSuccessContinue { ...
    // }.onFailureContinue { ... }.
    return this
}

/**
 * Perform the action when the [DataResult] represents a success.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.onSuccess(action: (T) -> Unit): DataResult<T, E> = when (this) {
    is DataResult.Success -> also { action(data as T) }
    else -> this
} as DataResult<T, E>

/**
 * Suspending version of [onSuccess].
 */
suspend fun <T, E : Enum<E>> DataResult<T?, E>.onSuccessContinue(action: suspend T.() -> Unit): DataResult<T?, E> {
    when (this) {
        is DataResult.Success -> {
            action(data as T)
        }
        else -> Unit
    }
    // Returns the receiver unchanged so it can be chained with the other on...Continue calls.
    return this
}

/**
 * Perform the action when the [DataResult] represents a initial state.
 */
fun <T, E : Enum<E>> DataResult<T?, E>.onInitial(action: T.() -> Unit): DataResult<T, E> = when (this) {
    is DataResult.Initial -> also { action(data as T) }
    else -> this
} as DataResult<T, E>

/**
 * Suspending version of [onInitial].
 */
suspend fun <T, E : Enum<E>> DataResult<T?, E>.onInitialContinue(action: suspend T.() -> Unit): DataResult<T?, E> {
    when (this) {
        is DataResult.Initial -> {
            action(data as T)
        }
        else -> Unit
    }
    // Returns the receiver unchanged so it can be chained with the other on...Continue calls.
    return this
}

/**
 * Transforms the data of the [DataResult] with a suspend transform.
 *
 * For [DataResult.Error] the [DataResult.Error.lastCachedValue] is transformed, for
 * [DataResult.Initial] its data; null values are not passed to the transform.
 */
suspend fun <T : Any?, E : Enum<E>, R : Any?> DataResult<T, E>.mapData(transform: suspend (T) -> R): DataResult<R, E> {
    return when (this) {
        is DataResult.Success -> DataResult.Success(transform(data))
        is DataResult.Error -> DataResult.Error(errorCode, errorMessage, lastCachedValue?.let { transform(it) })
        is DataResult.Initial -> data?.let { DataResult.Initial(transform(it)) } ?: DataResult.Initial()
    }
}

/**
 * Transforms the error code of the [DataResult] with a suspend transform.
 *
 * This should only be used for errors. Data for [DataResult.Success] and [DataResult.Initial]
 * will switch their generics but will not be transformed.
 */
suspend fun <T : Any?, E : Enum<E>, R : Enum<R>> DataResult<T, E>.mapError(transform: suspend (E?, String?) -> R): DataResult<T, R> {
    return when (this) {
        is DataResult.Success -> DataResult.Success(data)
        is DataResult.Error -> DataResult.Error(transform(errorCode, errorMessage), errorMessage, lastCachedValue)
        is DataResult.Initial -> DataResult.Initial(data)
    }
}

/**
 * Filter the flow for successful results only and extracting the value.
 */
fun <T : Any, E : Enum<E>> Flow<DataResult<T?, E>>.filterForSuccess(): Flow<T> = filterIsInstance<DataResult.Success<T, E>>().map { it.data }
