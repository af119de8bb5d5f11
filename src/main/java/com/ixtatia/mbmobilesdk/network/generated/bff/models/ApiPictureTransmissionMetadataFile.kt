/*
 * Describes a picture file: its name, creation and change times as raw strings, size in megabytes
 * as a Double, an MD5 checksum string and a URL.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiPictureTransmissionMetadataFile(
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("timestampCreated") val timestampCreated: String? = null,
    @SerializedName("timestampModified") val timestampModified: String? = null,
    @SerializedName("sizeInMB") val sizeInMB: Double? = null,
    @SerializedName("md5Checksum") val md5Checksum: String? = null,
    @SerializedName("url") val url: String? = null
)
