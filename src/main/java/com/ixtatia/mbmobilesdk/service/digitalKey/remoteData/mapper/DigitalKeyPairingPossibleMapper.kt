/*
 * Converts the API pairing-possible value into the domain enum by constant name.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingPossible
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPossible

/** The constants carry the same names on both sides. */
object DigitalKeyPairingPossibleMapper : ApiToDomainMapper<ApiDigitalKeyPairingPossible, DigitalKeyPairingPossible> {
    /**
     * valueOf throws IllegalArgumentException when the domain enum has no constant with the
     * input's name, so both enums must keep matching names.
     */
    override fun mapToDomain(input: ApiDigitalKeyPairingPossible): DigitalKeyPairingPossible = DigitalKeyPairingPossible.valueOf(input.name)
}
