/*
 * Pairs the collision details and the file details of one transmitted picture; either may be
 * absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiPictureTransmissionMetadata(
    @SerializedName("collisionMetadata") val collisionMetadata: ApiPictureTransmissionMetadataCollision? = null,
    @SerializedName("fileMetadata") val fileMetadata: ApiPictureTransmissionMetadataFile? = null
)
