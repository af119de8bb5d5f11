/*
 * Builds the domain pairing status response from the API one. It delegates the status, the pairing
 * possibility and the preparation phase status to their own mappers, and copies the owner key name
 * and id directly.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingStatusResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse

object DigitalKeyPairingStatusResponseMapper :
    ApiToDomainMapper<ApiDigitalKeyPairingStatusResponse, DigitalKeyPairingStatusResponse> {
    override fun mapToDomain(input: ApiDigitalKeyPairingStatusResponse): DigitalKeyPairingStatusResponse =
        DigitalKeyPairingStatusResponse(
            pairingStatus = input.pairingstatus.let { DigitalKeyPairingStatusMapper.mapToDomain(it) },
            pairingPossible = input.pairingpossible.let { DigitalKeyPairingPossibleMapper.mapToDomain(it) },
            ownerKeyName = input.ownerkeyname,
            ownerKeyId = input.ownerkeyid,
            preparationPhaseStatus = input.preparationphasestatus?.let { DigitalKeyPreparationPhaseStatusMapper.mapToDomain(it) }
        )
}
