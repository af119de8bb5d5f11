/*
 * Fetches charging, parking and fuel-and-pay transactions for one year and month from
 * TransactionsApi and returns them as domain models. Every method follows the same path: it builds
 * a MappableRequestExecutor whose mapper turns the generated API response into the domain
 * response, runs the API call inside execute, and wraps the outcome with toAsyncResult. Calls
 * share no state besides the injected api, so they need no particular order.
 */
package com.ixtatia.mbmobilesdk.service.transactions.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.TransactionsApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFuelTransactionsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.charging.ApiChargingTransactionsResponseV2Mapper
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.fuelandpay.ApiFuelAndPayTransactionsResponseMapper
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.parking.ApiParkingTransactionsResponseMapper

/**
 * Holds only the injected api. Each fetch builds its own executor, so no request state outlives a
 * call.
 */
class TransactionsRemoteDataSourceImpl(
 private val api: TransactionsApi
) : TransactionsRemoteDataSource {

    /**
     * The time zone string is sent as the head argument of the V2 charging endpoint. The mapper's
     * parameter type binds this executor to ApiChargingTransactionsResponseV2.
     */
    override suspend fun fetchChargingTransactions(
        year: Int,
        month: Int,
        timeZone: String,
    ): AsyncResult<ChargingTransactionsResponse, ResponseError<out RequestError>> =
        MappableRequestExecutor(
            mapper = { response: ApiChargingTransactionsResponseV2 -> ApiChargingTransactionsResponseV2Mapper.mapToDomain(response) }
        ).execute { api.getChargingTransactionsV2(year = year, month = month, head = timeZone) }
            .toAsyncResult()

    /**
     * Same shape as the charging fetch but without a time zone. Year and month go to
     * getParkingTransactions unchanged, with no range check in this class.
     */
    override suspend fun fetchParkingTransactions(
        year: Int,
        month: Int
    ): AsyncResult<ParkingTransactionsResponse, ResponseError<out RequestError>> =
        MappableRequestExecutor(
            mapper = { response: ApiParkingTransactionsResponse -> ApiParkingTransactionsResponseMapper.mapToDomain(response) }
        ).execute { api.getParkingTransactions(year = year, month = month) }
            .toAsyncResult()

    /**
     * Failures are typed as ResponseError in the AsyncResult. On success the fuel response is
     * mapped to FuelAndPayTransactionsResponse.
     */
    override suspend fun fetchFuelAndPayTransactions(year: Int, month: Int): AsyncResult<FuelAndPayTransactionsResponse, ResponseError<out RequestError>> =
        MappableRequestExecutor(
            mapper = { response: ApiFuelTransactionsResponse -> ApiFuelAndPayTransactionsResponseMapper.mapToDomain(response) }
        ).execute { api.getFuelTransactions(year = year, month = month) }
            .toAsyncResult()
}
