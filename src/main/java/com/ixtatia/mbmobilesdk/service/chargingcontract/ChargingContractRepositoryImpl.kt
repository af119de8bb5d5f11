/*
 * Forwards each charging-contract call with the same arguments to the remote data source and keeps
 * no cache or local state. The expression bodies take their return types from the data source, so
 * changing its signatures changes this repository's return types.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract

import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractRepository
import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.ChargingContractRemoteDataSource

internal class ChargingContractRepositoryImpl(
    private val chargingContractRemoteDataSource: ChargingContractRemoteDataSource
) : ChargingContractRepository {

    override suspend fun fetchChargingContract(finOrVin: String) =
        chargingContractRemoteDataSource.fetchChargingContract(finOrVin)

    override suspend fun updateChargingContract(finOrVin: String, assetId: String) =
        chargingContractRemoteDataSource.updateChargingContract(finOrVin, assetId)

    /**
     * The interactor returns this result without converting it, unlike the other three calls.
     */
    override suspend fun activateRfidCard(finOrVin: String, cardNumber: String) =
        chargingContractRemoteDataSource.activateRfidCard(finOrVin, cardNumber)

    override suspend fun revokeChargingContract(finOrVin: String) =
        chargingContractRemoteDataSource.revokeChargingContract(finOrVin)
}
