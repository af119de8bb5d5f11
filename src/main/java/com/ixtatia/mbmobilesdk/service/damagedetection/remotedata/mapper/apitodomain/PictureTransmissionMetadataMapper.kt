/*
 * Maps picture transmission metadata from the API into the domain model.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.CollisionMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.FileMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata

/** A missing part stays null; missing fields of a present part become "" or 0. */
internal object PictureTransmissionMetadataMapper : ApiToDomainMapper<ApiPictureTransmissionMetadata, PictureTransmissionMetadata> {
    /**
     * Each part is mapped on its own, so a response can yield collision data without file data, or
     * the other way around.
     */
    override fun mapToDomain(input: ApiPictureTransmissionMetadata) = PictureTransmissionMetadata(
        collisionMetadata = input.collisionMetadata?.let {
            // The arguments are positional, in the order timestamp, ppid, type, level. The three
            // strings could be swapped silently if the constructor were reordered.
            CollisionMetadata(it.timestamp.orEmpty(), it.ppid ?: 0, it.type.orEmpty(), it.level.orEmpty())
        },
        fileMetadata = input.fileMetadata?.let {
            // Also positional: filename, created, modified, size, checksum, url. Five of these are
            // Strings, so reordering the constructor would still compile.
            FileMetadata(
                it.filename.orEmpty(),
                it.timestampCreated.orEmpty(),
                it.timestampModified.orEmpty(),
                it.sizeInMB ?: 0.0,
                it.md5Checksum.orEmpty(),
                it.url.orEmpty()
            )
        }
    )
}
