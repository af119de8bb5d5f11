/*
 * Declares the remote operations on a vehicle's charging contract: fetch it, update it with an
 * asset id, activate an RFID card and revoke it. Each one suspends and returns an AsyncResult
 * whose error side is a ResponseError. The write operations carry Unit on success.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract

interface ChargingContractRemoteDataSource {

    /**
     * The finOrVin argument selects the vehicle for every operation here.
     */
    suspend fun fetchChargingContract(finOrVin: String): AsyncResult<ChargingContract, ResponseError<out RequestError>>

    suspend fun updateChargingContract(
        finOrVin: String,
        assetId: String
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun activateRfidCard(
        finOrVin: String,
        cardNumber: String
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun revokeChargingContract(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
