/*
 * Converts the API's digital key encryption block into the domain model by copying the version,
 * ephemeral public key, public key hash and MAC field by field.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyEncryption
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyEncryption

object DigitalKeyEncryptionMapper : ApiToDomainMapper<ApiDigitalKeyEncryption, DigitalKeyEncryption> {
    /**
     * A plain one-to-one copy with no checks, which the pairing password mapper reuses for its
     * optional encryption block.
     */
    override fun mapToDomain(input: ApiDigitalKeyEncryption): DigitalKeyEncryption =
        DigitalKeyEncryption(
            version = input.version,
            ephemeralPublicKey = input.ephemeralpublickey,
            publicKeyHash = input.publickeyhash,
            mac = input.mac
        )
}
