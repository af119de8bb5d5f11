package com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking

data class ParkingTransactionsResponse(
    val transactions: List<ParkingTransaction> = emptyList()
)
