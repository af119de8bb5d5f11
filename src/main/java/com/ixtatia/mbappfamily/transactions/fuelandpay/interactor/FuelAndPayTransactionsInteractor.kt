/*
 * Loads one month of fuel-and-pay transactions from the repository and keeps each successful
 * result in memory, keyed by year and month. A repeat request for a month is served from that map
 * after a delay. A miss fetches, sorts the transactions newest first and stores the result. Failed
 * fetches are not stored, so they are retried on the next call.
 */
package com.ixtatia.mbappfamily.transactions.fuelandpay.interactor

import com.ixtatia.mbappfamily.transactions.fuelandpay.model.FuelAndPayTransactionsOverviewData
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction

import kotlinx.coroutines.delay

import mercedesbenz.feature.common.utils.extensions.mapSuccess

internal class FuelAndPayTransactionsInteractor(
    private val transactionsRepository: TransactionsRepository,
    private val cacheLoadingDelayMillis: Long = LOADING_DELAY_MILLIS
) {
    /**
     * Insertion-ordered and never cleared here, so entries live as long as the interactor.
     */
    private val cachedFuelAndPayTransactions = LinkedHashMap<String, FuelAndPayTransactionsOverviewData>()

    /**
     * A cache hit still suspends for cacheLoadingDelayMillis, 500 ms by default, before returning.
     */
    suspend fun loadTransactions(
        year: Int,
        month: Int
    ): AsyncResult<FuelAndPayTransactionsOverviewData, ResponseError<out RequestError>> =
        cachedFuelAndPayTransactions[getTransactionsKey(year, month)]?.let { data ->
            delay(cacheLoadingDelayMillis)
            AsyncResult.Success(data)
        } ?: fetchTransactions(year, month)

    private suspend fun fetchTransactions(
        year: Int,
        month: Int
    ): AsyncResult<FuelAndPayTransactionsOverviewData, ResponseError<out RequestError>> =
        transactionsRepository.fetchFuelAndPayTransactions(year, month)
            .mapSuccess { result ->
                FuelAndPayTransactionsOverviewData(
                    data = result.copy(transactions = sort(result.transactions)),
                    year = year,
                    month = month
                ).also { cachedFuelAndPayTransactions[getTransactionsKey(year, month)] = it }
            }

    /**
     * The month is not zero-padded, so months 4 and 12 give keys ending in -4 and -12.
     */
    private fun getTransactionsKey(year: Int, month: Int) = "$year-$month"

    /**
     * Each day's list is sorted newest first, then the days are ordered by their newest entry,
     * descending. An empty list's null key sorts last, and toMap keeps this order.
     */
    private fun sort(transactions: Map<String, List<FuelAndPayTransaction>>) = transactions
        .toList()
        .asSequence()
        .map { (date, transaction) ->
            date to
                transaction.sortedByDescending {
                    it.dateTime
                }
        }
        .sortedByDescending { (_, transaction) -> transaction.firstOrNull()?.dateTime }
        .toMap()

    private companion object {
        private const val LOADING_DELAY_MILLIS = 500L
    }
}
