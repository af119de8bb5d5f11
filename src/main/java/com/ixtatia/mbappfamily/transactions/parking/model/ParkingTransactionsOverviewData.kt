package com.ixtatia.mbappfamily.transactions.parking.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse

/**
 * The parkings of the month [year]/[month] as the interactor keeps them.
 */
data class ParkingTransactionsOverviewData(
    val data: ParkingTransactionsResponse,
    val year: Int,
    val month: Int
)
