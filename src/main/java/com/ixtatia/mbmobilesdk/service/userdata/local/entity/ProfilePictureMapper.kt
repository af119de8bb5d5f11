package com.ixtatia.mbmobilesdk.service.userdata.local.entity

import com.ixtatia.mbmobilesdk.persistence.EntityMapper

/**
 * Wraps bytes into a row and unwraps them, passing the same array both ways; ciamId stays empty
 * until it is set.
 */
internal object ProfilePictureMapper : EntityMapper<ByteArray, ProfilePicture> {
    override fun mapToDomain(entity: ProfilePicture): ByteArray = entity.image
    override fun mapToEntity(domain: ByteArray): ProfilePicture = ProfilePicture(domain)
}
