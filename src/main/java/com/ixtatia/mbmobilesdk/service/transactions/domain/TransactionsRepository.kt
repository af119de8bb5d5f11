/*
 * Fetches the user's charging, parking and fuel-and-pay transactions for one month. Each kind
 * comes back as its own response type or as a ResponseError, and only charging takes a time zone.
 */
package com.ixtatia.mbmobilesdk.service.transactions.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse
import java.util.TimeZone

/** The user's transactions of a month (month 1..12); charging's days are those of [timeZone] (the phone's, if not given). */
interface TransactionsRepository {
    /**
     * The default is evaluated on every call, so it follows the phone's time zone at that moment.
     * It is a java.util.TimeZone ID such as Europe/Berlin.
     */
    suspend fun fetchChargingTransactions(year: Int, month: Int, timeZone: String = TimeZone.getDefault().id): AsyncResult<ChargingTransactionsResponse, ResponseError<out RequestError>>
    suspend fun fetchParkingTransactions(year: Int, month: Int): AsyncResult<ParkingTransactionsResponse, ResponseError<out RequestError>>
    suspend fun fetchFuelAndPayTransactions(year: Int, month: Int): AsyncResult<FuelAndPayTransactionsResponse, ResponseError<out RequestError>>
}
