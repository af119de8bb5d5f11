/*
 * Exposes charging-contract operations keyed by a FIN or VIN, each making exactly one repository
 * call. Fetch, update and revoke pass the repository result through toDataResult to return a
 * DataResult with DataError. RFID activation hands back the repository's AsyncResult with
 * ResponseError unchanged, so callers handle two error shapes.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractRepository
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult

internal class ChargingContractInteractorImpl(
    private val chargingContractRepository: ChargingContractRepository
) : ChargingContractInteractor {

    /**
     * Keeps no state; the identifier is forwarded as given, with no validation.
     */
    override suspend fun getChargingContract(finOrVin: String): DataResult<ChargingContract, DataError> {
        val result = chargingContractRepository.fetchChargingContract(finOrVin)
        return result.toDataResult()
    }

    override suspend fun updateChargingContract(finOrVin: String, assetId: String): DataResult<Unit, DataError> {
        val result = chargingContractRepository.updateChargingContract(finOrVin, assetId)
        return result.toDataResult()
    }

    /**
     * No conversion here, so callers of this method see the network-level error type instead of
     * DataError.
     */
    override suspend fun activateRfidCard(finOrVin: String, cardNumber: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        chargingContractRepository.activateRfidCard(finOrVin, cardNumber)

    override suspend fun revokeChargingContract(finOrVin: String): DataResult<Unit, DataError> {
        val result = chargingContractRepository.revokeChargingContract(finOrVin)
        return result.toDataResult()
    }
}
