/*
 * Maps charging-contract API enums to domain enums by comparing constant names. An API constant
 * with no domain constant of the same name yields null rather than UNKNOWN, so callers choose the
 * fallback.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContract
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContractRfidCard
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractReason
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractStatus
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.RfidCardStatus

/** API and domain constants share their names. */
internal object ContractStatusMapper : ApiToDomainMapper<ApiChargingContract.Status, ContractStatus?> {
    /**
     * Scans the entries linearly. Example: API LOCKED maps to ContractStatus.LOCKED, while a name
     * the domain enum lacks returns null.
     */
    override fun mapToDomain(input: ApiChargingContract.Status) = ContractStatus.entries.firstOrNull { it.name == input.name }
}

internal object ContractReasonMapper : ApiToDomainMapper<ApiChargingContract.Reason, ContractReason?> {
    /**
     * Uses the same name matching. A domain-only constant is reached only if the API defines the
     * same name.
     */
    override fun mapToDomain(input: ApiChargingContract.Reason) = ContractReason.entries.firstOrNull { it.name == input.name }
}

internal object RfidCardStatusMapper : ApiToDomainMapper<ApiChargingContractRfidCard.Status, RfidCardStatus?> {
    /**
     * Uses the same name matching for RFID card states; an unmatched name gives null.
     */
    override fun mapToDomain(input: ApiChargingContractRfidCard.Status) = RfidCardStatus.entries.firstOrNull { it.name == input.name }
}
