package com.ixtatia.mbappfamily.transactions.fuelandpay.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransactionsResponse

/**
 * The fuellings of the month [year]/[month] as the interactor keeps them.
 */
data class FuelAndPayTransactionsOverviewData(
    val data: FuelAndPayTransactionsResponse,
    val year: Int,
    val month: Int
)
