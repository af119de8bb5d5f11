package com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper

import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.CollisionMetadata
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Date
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.FileMetadata as SdkFileMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata as SdkPictureTransmissionMetadata

/**
 * The pictures of the last park damage detection: the collision they belong to and the archive
 * to download; either is null until the vehicle sent it.
 */
data class PictureTransmissionMetadata(
    val collisionMetadata: CollisionMetadata?,
    val fileMetadata: FileMetadata?
)

fun SdkPictureTransmissionMetadata.map(): PictureTransmissionMetadata =
    PictureTransmissionMetadata(collisionMetadata, fileMetadata?.map())

/** The creation time is an ISO-8601 instant; one that can't be read is left out. */
private fun SdkFileMetadata.map(): FileMetadata =
    FileMetadata(
        fileName = fileName,
        timestampCreated = try {
            Date.from(Instant.parse(timestampCreated))
        } catch (e: DateTimeParseException) {
            null
        },
        sizeInMB = sizeInMB,
        url = url
    )
