/*
 * Defines the domain operations on a vehicle's charging contract, each keyed by a FIN or VIN
 * string: reading the contract, updating it with an asset id, revoking it and activating an RFID
 * card.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult

interface ChargingContractInteractor {
    suspend fun getChargingContract(finOrVin: String): DataResult<ChargingContract, DataError>
    suspend fun updateChargingContract(finOrVin: String, assetId: String): DataResult<Unit, DataError>
    suspend fun revokeChargingContract(finOrVin: String): DataResult<Unit, DataError>
    /**
     * Unlike the other three calls, which report failure as DataError, this one keeps the
     * AsyncResult and ResponseError result type that the repository's activateRfidCard also
     * declares.
     */
    suspend fun activateRfidCard(
        finOrVin: String,
        cardNumber: String,
    ): AsyncResult<Unit, ResponseError<out RequestError>>
}
