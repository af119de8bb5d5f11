package com.ixtatia.mbappfamily.transactions.charging.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse

/**
 * The chargings of the month [year]/[month] as the interactor keeps them.
 */
data class ChargingTransactionsOverviewData(
    val data: ChargingTransactionsResponse,
    val year: Int,
    val month: Int
)
