/*
 * Loads one month of parking transactions through the repository and keeps a per-instance cache
 * keyed by year and month. The first load of a month fetches from the repository, sorts the
 * groups, and stores the result. Later loads of the same month return the cached data after a
 * fixed delay. Only successful results are cached, and nothing in this class ever removes an
 * entry.
 */
package com.ixtatia.mbappfamily.transactions.parking.interactor

import com.ixtatia.mbappfamily.transactions.parking.model.ParkingTransactionsOverviewData
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction
import kotlinx.coroutines.delay
import mercedesbenz.feature.common.utils.extensions.mapSuccess

/**
 * The delay is a constructor parameter, so callers can shorten or remove the pause on cache hits.
 */
class ParkingTransactionsInteractor(
    private val transactionsRepository: TransactionsRepository,
    private val cacheLoadingDelayMillis: Long = LOADING_DELAY_MILLIS
) {

    private companion object {
        const val LOADING_DELAY_MILLIS = 500L
    }

    /**
     * Keys come from getTransactionsKey. The map is not synchronized, so concurrent loads of the
     * same uncached month can each fetch and overwrite the entry.
     */
    private val cachedParkingTransactions = mutableMapOf<String, ParkingTransactionsOverviewData>()

    suspend fun loadTransactions(year: Int, month: Int): AsyncResult<ParkingTransactionsOverviewData, ResponseError<out RequestError>> {
        val cached = cachedParkingTransactions[getTransactionsKey(year, month)]
        return if (cached == null) {
            fetchTransactions(year, month)
        } else {
            // Cache hits still suspend for cacheLoadingDelayMillis, 500 ms by default, instead of
            // returning at once.
            delay(cacheLoadingDelayMillis)
            AsyncResult.Success(cached)
        }
    }

    private suspend fun fetchTransactions(
        year: Int,
        month: Int
    ): AsyncResult<ParkingTransactionsOverviewData, ResponseError<out RequestError>> {
        val result = transactionsRepository.fetchParkingTransactions(year, month)
        // mapSuccess runs only for successful results. Errors are returned unchanged and never
        // cached, so the next call for that month fetches again.
        return result.mapSuccess {
            ParkingTransactionsOverviewData(it.copy(transactions = sort(it.transactions)), year, month).let { transactionsOverviewData ->
                cachedParkingTransactions[getTransactionsKey(year, month)] = transactionsOverviewData
                transactionsOverviewData
            }
        }
    }

    /**
     * The month is not zero-padded, so month 3 yields a key ending in "-3". Only this function
     * builds keys, which keeps cache reads and writes consistent.
     */
    private fun getTransactionsKey(year: Int, month: Int) = "$year-$month"

    // sort the transactions of each group by start date desc,
    // then sort the groups by the start date of their first transaction desc
    private fun sort(transactions: Map<String, List<ParkingTransaction>>): Map<String, List<ParkingTransaction>> =
        transactions
            .toList()
            .asSequence()
            .map { (key, value) -> key to value.sortedByDescending { t -> t.startDateTime } }
            .sortedByDescending { (_, transactions) -> transactions.firstOrNull()?.startDateTime }
            .toMap()

}
