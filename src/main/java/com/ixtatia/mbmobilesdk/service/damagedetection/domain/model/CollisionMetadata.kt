package com.ixtatia.mbmobilesdk.service.damagedetection.domain.model

/** The collision that made the vehicle take pictures. */
data class CollisionMetadata(
    val timestamp: String,
    val ppid: Int,
    val type: String,
    val level: String
)
