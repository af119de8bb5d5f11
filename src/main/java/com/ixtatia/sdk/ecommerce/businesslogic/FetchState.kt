package com.ixtatia.sdk.ecommerce.businesslogic

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

sealed class FetchState<out T> {
    companion object {

        @Suppress("ObjectPropertyName", "PropertyName")
        val EmptySuccess = Success(Unit)

        /** The callers' name for [EmptySuccess]. */
        @get:JvmName("emptySuccess")
        val emptySuccess get() = EmptySuccess

        /**
         * Combines multiple [FetchState]s into a new [FetchState] by keeping following rules:
         * If any state is [Loading], then the combined will be [Loading]
         * Else if any state is [Error], then the combined will be [Error]
         * Else (all states are [Success]) the combined [Success] will not give access to their data
         *
         * Note: If there are more than one failure it uses following priorities:
         * If one of the error is [EcomClientFailure.InMaintenance], then [EcomClientFailure.InMaintenance] is taken
         * Else if one of the error is [EcomClientFailure.RateLimitError], then [EcomClientFailure.RateLimitError] is taken
         * Else the first failure will be taken
         */
        fun combine(vararg fetchStates: FetchState<*>): FetchState<*> = combineNotNull(fetchStates.toList(), false)


        /**
         * Combines multiple [FetchState]s into a new [FetchState] by keeping following rules:
         * If any state is [Loading], then the combined will be [Loading]
         * If all states are [Success], then the combined will be [Success]
         * Else Combined will be [Error], with minor errors allowed when picking the failure
         */
        fun combineWithMinorErrors(vararg fetchStates: FetchState<*>): FetchState<*> = combineWithMinorErrors(fetchStates.asList())

        /**
         * Null entries are dropped first, so an empty or all-null list counts as Loading, not
         * Success.
         */
        fun combineNotNull(fetchStates: List<FetchState<*>?>, minorErrorsAllowed: Boolean): FetchState<*> {
            val notNullStates = fetchStates.filterNotNull()
            return when {
                notNullStates.isEmpty() -> Loading
                // Loading outranks Error, so a single pending state hides every failure in the
                // list.
                notNullStates.any { it is Loading } -> Loading
                // The data of each Success is discarded, and the result carries only Unit.
                notNullStates.all { it is Success } -> EmptySuccess
                else -> Error(Loading.run { notNullStates.getFailureWithPriority(minorErrorsAllowed) })
            }
        }

        /**
         * Combines multiple [FetchState]s into a new [FetchState] by keeping following rules:
         * If any state is [Loading], then the combined will be [Loading]
         * If all states are [Success], then the combined will be [Success]
         * Else Combined will be [Error], with minor errors allowed when picking the failure
         */
        fun combineWithMinorErrors(fetchStates: List<FetchState<*>>): FetchState<*> = combineNotNull(fetchStates, true)
    }

    class Success<out T>(val data: T): FetchState<T>()
    class Error(val failure: EcomClientFailure): FetchState<Nothing>() {
        constructor(message: String) : this(EcomClientFailure.Other(message))
    }
    /**
     * Loading and Error are FetchState<Nothing>, so through covariance they fit wherever any
     * FetchState<T> is expected.
     */
    data object Loading: FetchState<Nothing>()

    val dataOrNull: T?
        get() = if (this is Success) data else null

    /**
     * Only Error entries are considered. Maintenance beats rate limit, which beats the first error
     * in list order. With no Error at all, the fallback Other failure is returned.
     */
    fun List<FetchState<*>>.getFailureWithPriority(minorErrorsAllowed: Boolean): EcomClientFailure = filterIsInstance<Error>()
        .map { it.failure.asMajorFailure(!minorErrorsAllowed) }
        .run {
            firstOrNull(EcomClientFailure::isInMaintenanceMode)
                ?: firstOrNull(EcomClientFailure::isRateLimitError)
                ?: firstOrNull()
                ?: EcomClientFailure.Other("Illegal FetchState values")
        }

    // -- Extension functions:

    fun <T> Flow<FetchState<T>>.filterFetchStateSuccess(): Flow<FetchState.Success<T>> =
        filterIsInstance<FetchState.Success<T>>()

    /**
     * A missing state is treated as still pending.
     */
    fun <T> FetchState<T>?.orLoading() = this ?: FetchState.Loading

    fun List<FetchState<*>?>.toCombinedLoadingState(minorErrorsAllowed: Boolean = false): FetchState<*> =
        FetchState.combineNotNull(this, minorErrorsAllowed)
}
