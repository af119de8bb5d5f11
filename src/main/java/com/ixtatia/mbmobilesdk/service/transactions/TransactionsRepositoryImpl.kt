package com.ixtatia.mbmobilesdk.service.transactions

import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSource

/** Transactions are not stored on the phone; every call goes to the backend. */
internal class TransactionsRepositoryImpl(
    private val remoteDataSource: TransactionsRemoteDataSource
) : TransactionsRepository {
    override suspend fun fetchChargingTransactions(year: Int, month: Int, timeZone: String) =
        remoteDataSource.fetchChargingTransactions(year, month, timeZone)
    override suspend fun fetchParkingTransactions(year: Int, month: Int) = remoteDataSource.fetchParkingTransactions(year, month)
    override suspend fun fetchFuelAndPayTransactions(year: Int, month: Int) = remoteDataSource.fetchFuelAndPayTransactions(year, month)
}
