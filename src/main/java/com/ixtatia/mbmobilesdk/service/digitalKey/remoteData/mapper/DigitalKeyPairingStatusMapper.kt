/*
 * Converts the API pairing status into the domain enum by constant name.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingStatus
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatus

/** The constants carry the same names on both sides. */
object DigitalKeyPairingStatusMapper : ApiToDomainMapper<ApiDigitalKeyPairingStatus, DigitalKeyPairingStatus> {
    /**
     * valueOf throws IllegalArgumentException for any input name the domain enum lacks, so both
     * enums must keep the same constant names.
     */
    override fun mapToDomain(input: ApiDigitalKeyPairingStatus): DigitalKeyPairingStatus = DigitalKeyPairingStatus.valueOf(input.name)
}
