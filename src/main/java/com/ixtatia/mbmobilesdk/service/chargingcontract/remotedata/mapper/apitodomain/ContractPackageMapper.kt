/*
 * Converts one ApiChargingContractPackage into a ContractPackage. ChargingContractMapper calls it
 * once for each package in a contract.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContractPackage
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractPackage
import com.ixtatia.mbmobilesdk.utils.extensions.toDate

/**
 * Maps an API contract package to the domain layer
 */
internal object ContractPackageMapper : ApiToDomainMapper<ApiChargingContractPackage, ContractPackage> {

    /**
     * name, id and description are copied unchanged. validFrom and validTo go through toDate only
     * when present, so a missing bound stays null.
     */
    override fun mapToDomain(input: ApiChargingContractPackage): ContractPackage {
        return with(input) {
            ContractPackage(
                name = name,
                id = id,
                description = description,
                validFrom = validFrom?.toDate(),
                validTo = validTo?.toDate()
            )
        }
    }
}
