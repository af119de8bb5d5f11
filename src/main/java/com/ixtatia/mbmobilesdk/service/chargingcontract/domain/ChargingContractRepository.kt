/*
 * Declares the same four contract operations at the data-source level. Every call suspends and
 * returns an AsyncResult whose failure side is a ResponseError, while the interactor wraps most of
 * them in DataResult and DataError.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract

interface ChargingContractRepository {
    /**
     * This is named fetch here, while its interactor counterpart is getChargingContract.
     */
    suspend fun fetchChargingContract(finOrVin: String): AsyncResult<ChargingContract, ResponseError<out RequestError>>
    suspend fun updateChargingContract(finOrVin: String, assetId: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun revokeChargingContract(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun activateRfidCard(
        finOrVin: String,
        cardNumber: String
    ): AsyncResult<Unit, ResponseError<out RequestError>>
}
