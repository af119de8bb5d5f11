/*
 * Converts one ApiChargingContractRfidCard into a RfidCard. ChargingContractMapper calls it once
 * for each card of a contract.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContractRfidCard
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.RfidCard
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.RfidCardStatus

/**
 * Maps an API RFIDCard to the domain layer
 */

internal object RfidCardMapper: ApiToDomainMapper<ApiChargingContractRfidCard, RfidCard> {

    /**
     * A null from RfidCardStatusMapper becomes RfidCardStatus.UNKNOWN, so the domain card always
     * has a status, and the card number is copied unchanged.
     */
    override fun mapToDomain(input: ApiChargingContractRfidCard): RfidCard {
        return with(input) {
            RfidCard(
                status = RfidCardStatusMapper.mapToDomain(status) ?: RfidCardStatus.UNKNOWN,
                cardNumber = cardNumber
            )
        }
    }
}
