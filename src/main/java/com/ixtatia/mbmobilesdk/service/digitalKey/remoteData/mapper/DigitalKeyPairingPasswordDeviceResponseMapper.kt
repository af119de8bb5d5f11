/*
 * Turns the API pairing password device response into its domain model. It copies the password,
 * region and vehicle id as they are and hands any nested encryption block to
 * DigitalKeyEncryptionMapper.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPasswordDeviceResponse

object DigitalKeyPairingPasswordDeviceResponseMapper :
    ApiToDomainMapper<ApiDigitalKeyPairingPasswordDeviceResponse, DigitalKeyPairingPasswordDeviceResponse> {
    override fun mapToDomain(input: ApiDigitalKeyPairingPasswordDeviceResponse): DigitalKeyPairingPasswordDeviceResponse = DigitalKeyPairingPasswordDeviceResponse(
        pairingPasswordDevice = input.pairingpassworddevice,
        encryption = input.encryption?.let { DigitalKeyEncryptionMapper.mapToDomain(it) },
        region = input.region,
        vehicleId = input.vehicleid
    )
}
