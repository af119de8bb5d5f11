package com.ixtatia.mbmobilesdk.service.damagedetection.domain.model

/** The picture archive the vehicle uploaded. */
data class FileMetadata(
    val fileName: String,
    val timestampCreated: String,
    val timestampModified: String,
    val sizeInMB: Double,
    val md5Checksum: String,
    val url: String
)
