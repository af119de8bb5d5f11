package com.ixtatia.mbmobilesdk.service.damagedetection.domain.model

/** The pictures of the last park damage detection, if the vehicle sent any. */
data class PictureTransmissionMetadata(
    val collisionMetadata: CollisionMetadata? = null,
    val fileMetadata: FileMetadata? = null
)
