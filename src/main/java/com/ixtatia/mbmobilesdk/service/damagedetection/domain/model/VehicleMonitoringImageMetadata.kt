package com.ixtatia.mbmobilesdk.service.damagedetection.domain.model

/**
 * A monitoring image the vehicle uploaded; its content is encrypted with an AES key that is itself
 * encrypted ([encryptedKey]) with the app's public key. Times are ISO-8601 strings.
 */
data class VehicleMonitoringImageMetadata(
    val filename: String,
    val timestampCreated: String?,
    val timestampModified: String?,
    val sizeInMB: Float?,
    val md5Checksum: String?,
    val url: String,
    val encryptedKey: String,
    val nextValidRequestTime: String?
)
