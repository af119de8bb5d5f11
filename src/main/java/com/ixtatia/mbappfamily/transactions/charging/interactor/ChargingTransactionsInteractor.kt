/*
 * Loads charging transactions for a year and month, answering from an in-memory cache when
 * possible and from the transactions repository otherwise. A cache miss calls the repository,
 * sorts the result, wraps it with its year and month, and stores it only when the call succeeds. A
 * cache hit suspends for the configured delay before returning the stored value. The cache lasts
 * as long as the interactor and is never cleared.
 */
package com.ixtatia.mbappfamily.transactions.charging.interactor

import com.ixtatia.mbappfamily.transactions.charging.model.ChargingTransactionsOverviewData
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import kotlinx.coroutines.delay
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class ChargingTransactionsInteractor(
    private val transactionsRepository: TransactionsRepository,
    private val cacheLoadingDelayMillis: Long = LOADING_DELAY_MILLIS
) {

    private companion object {
        @Deprecated("Delay applied before returning cached transactions.")
        const val LOADING_DELAY_MILLIS = 500L
    }

    /**
     * Keyed by getTransactionsKey and filled only from successful fetches.
     */
    private val cachedChargingTransactions = mutableMapOf<String, ChargingTransactionsOverviewData>()

    suspend fun loadTransactions(
        year: Int,
        month: Int
    ): AsyncResult<ChargingTransactionsOverviewData, ResponseError<out RequestError>> {
        val chargingTransactionsOverviewData = cachedChargingTransactions[getTransactionsKey(
            year = year,
            month = month
        )]
        if (chargingTransactionsOverviewData == null) {
            // Errors pass through unchanged and are not stored, so a later call for the same month
            // fetches again.
            return fetchTransactions(
                year = year,
                month = month
            )
        } else {
            // Cached data is returned only after a fixed delay.
            delay(cacheLoadingDelayMillis)

            return AsyncResult.Success(chargingTransactionsOverviewData)
        }
    }

    private suspend fun fetchTransactions(
        year: Int,
        month: Int
    ): AsyncResult<ChargingTransactionsOverviewData, ResponseError<out RequestError>> =
        transactionsRepository.fetchChargingTransactions(
            year = year,
            month = month
        ).mapSuccess { response ->
            val overviewData = ChargingTransactionsOverviewData(
                data = response.copy(
                    transactions = sort(response.transactions)
                ),
                year = year,
                month = month
            )
            // Storing inside mapSuccess keeps failed responses out of the cache.
            cachedChargingTransactions[getTransactionsKey(
                year = year,
                month = month
            )] = overviewData
            overviewData
        }

    private fun getTransactionsKey(year: Int, month: Int): String {
        // There is no zero padding, so month 3 gives a key ending in "-3", and each year and month
        // pair maps to its own key.
        return "$year-$month"
    }

    /**
     * Sorts each group newest first by startDateTime, then orders the groups by their newest
     * transaction. An empty group has a null sort value, which descending order puts last, and
     * toMap keeps this order.
     */
    private fun sort(transactions: Map<String, List<ChargingTransaction>>): Map<String, List<ChargingTransaction>> =
        transactions.toList().asSequence()
            .map { (key, list) -> key to list.sortedByDescending { transaction -> transaction.startDateTime } }
            .sortedByDescending { (_, list) -> list.firstOrNull()?.startDateTime }
            .toMap()
}
