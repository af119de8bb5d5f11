/*
 * Describes the collision tied to a picture. timestamp stays a raw string, and type and level are
 * free strings.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiPictureTransmissionMetadataCollision(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("ppid") val ppid: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("level") val level: String? = null
)
