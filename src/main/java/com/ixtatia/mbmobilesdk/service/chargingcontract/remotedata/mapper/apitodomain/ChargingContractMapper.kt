/*
 * Converts an ApiChargingContract response into the domain ChargingContract. Status and reason go
 * through their own mappers, each package and RFID card goes through ContractPackageMapper and
 * RfidCardMapper, and the remaining fields are copied across.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContract
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractReason
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractStatus
import com.ixtatia.mbmobilesdk.utils.extensions.toDate

/**
 * Maps the charging contract from the API to the domain layer
 */
internal object ChargingContractMapper : ApiToDomainMapper<ApiChargingContract, ChargingContract> {

    /**
     * A null from ContractStatusMapper or ContractReasonMapper falls back to UNKNOWN, so the
     * domain status and reason are never null. Packages and cards are mapped one to one, which
     * keeps the order and size of each list.
     */
    override fun mapToDomain(input: ApiChargingContract): ChargingContract {
        return with(input) {
            // contractEndDate stays null when the API omits it, because toDate is applied only to
            // a present value.
            ChargingContract(
                status = ContractStatusMapper.mapToDomain(input.status) ?: ContractStatus.UNKNOWN,
                reason = ContractReasonMapper.mapToDomain(input.reason) ?: ContractReason.UNKNOWN,
                contractPackages = contractPackages.map { ContractPackageMapper.mapToDomain(it) },
                rfidCards = rfidCards.map { RfidCardMapper.mapToDomain(it) },
                contractId = contractId,
                contractEndDate = contractEndDate?.toDate(),
                merchantId = merchantId,
                paymentId = paymentId,
                disclaimer = disclaimer,
                bannerUrl = bannerUrl,
                darkModeBannerUrl = darkModeBannerUrl
            )
        }
    }
}
