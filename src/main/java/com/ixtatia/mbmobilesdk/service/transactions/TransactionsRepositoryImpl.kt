package com.ixtatia.mbmobilesdk.service.transactions

import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSource

/**
 * Transactions are not stored on the phone; every call goes to the backend. The app's months are Calendar months
 * (January is 0), the backend's 1..12.
 */
internal class TransactionsRepositoryImpl(
    private val remoteDataSource: TransactionsRemoteDataSource
) : TransactionsRepository {
    override suspend fun fetchChargingTransactions(year: Int, month: Int, timeZone: String) =
        remoteDataSource.fetchChargingTransactions(year, month + 1, timeZone)
    override suspend fun fetchParkingTransactions(year: Int, month: Int) = remoteDataSource.fetchParkingTransactions(year, month + 1)
    override suspend fun fetchFuelAndPayTransactions(year: Int, month: Int) = remoteDataSource.fetchFuelAndPayTransactions(year, month + 1)
}
