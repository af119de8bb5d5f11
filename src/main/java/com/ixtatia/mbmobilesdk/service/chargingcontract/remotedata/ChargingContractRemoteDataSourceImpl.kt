/*
 * Implements the charging contract data source by calling the generated ChargingApi and passing
 * each call through a request executor, whose result is turned into an AsyncResult. The fetch uses
 * a MappableRequestExecutor so that the ApiChargingContract body becomes a domain ChargingContract
 * through ChargingContractMapper. The three write calls use EmptyResponseBodyExecutor, so they
 * produce no body to map. The class keeps no state besides the injected api, so calls need no
 * particular order.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.ChargingApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiActivateRfidCardRequest
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContract
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiUpdateChargingContractRequest
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract
import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.mapper.apitodomain.ChargingContractMapper
import java.time.ZoneId
import java.time.ZonedDateTime

class ChargingContractRemoteDataSourceImpl(private val api: ChargingApi) : ChargingContractRemoteDataSource {

    /**
     * The timeZone parameter is the id of the device's current default zone, read at call time;
     * for example, a device set to Berlin sends "Europe/Berlin".
     */
    override suspend fun fetchChargingContract(finOrVin: String): AsyncResult<ChargingContract, ResponseError<out RequestError>> =
        MappableRequestExecutor(mapper = { apiChargingContract: ApiChargingContract -> ChargingContractMapper.mapToDomain(apiChargingContract) })
            .execute { api.getChargingContract(finOrVin = finOrVin, timeZone = ZoneId.from(ZonedDateTime.now()).id) }
            .toAsyncResult()

    /**
     * The asset id travels in the request body as ApiUpdateChargingContractRequest, and the
     * vehicle is passed separately as finOrVin.
     */
    override suspend fun updateChargingContract(finOrVin: String, assetId: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        EmptyResponseBodyExecutor().execute {
            api.updateChargingContract(
                finOrVin = finOrVin,
                apiUpdateChargingContractRequest = ApiUpdateChargingContractRequest(assetId))
        }.toAsyncResult()

    /**
     * The card number is wrapped in ApiActivateRfidCardRequest as the request body.
     */
    override suspend fun activateRfidCard(finOrVin: String, cardNumber: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        EmptyResponseBodyExecutor().execute {
            api.activateRfidCard(
                finOrVin = finOrVin,
                apiActivateRfidCardRequest = ApiActivateRfidCardRequest(cardNumber))
        }.toAsyncResult()

    /**
     * Revoking sends only the vehicle identifier, with no request body.
     */
    override suspend fun revokeChargingContract(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        EmptyResponseBodyExecutor().execute { api.revokeChargingContract(finOrVin = finOrVin) }.toAsyncResult()
}
