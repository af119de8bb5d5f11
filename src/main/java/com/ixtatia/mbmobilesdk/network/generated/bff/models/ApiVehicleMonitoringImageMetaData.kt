/*
 * Gson-mapped metadata for a vehicle monitoring image, holding its file name, creation and
 * modification times, size, checksum, URL, an encrypted key and the next valid request time.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Every property defaults to null, so the class can be built with no arguments.
 */
data class ApiVehicleMonitoringImageMetaData(
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("timestampCreated")
    val timestampCreated: OffsetDateTime? = null,
    @SerializedName("timestampModified")
    val timestampModified: OffsetDateTime? = null,
    @SerializedName("sizeInMB")
    val sizeInMB: Float? = null,
    @SerializedName("md5Checksum")
    val md5Checksum: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("encryptedKey")
    val encryptedKey: String? = null,
    @SerializedName("nextValidRequestTime")
    val nextValidRequestTime: OffsetDateTime? = null
)
