/*
 * Serializable response pairing a key with message metadata and message details.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiMessageDetailResponse(
    val key: String,
    val metadata: ApiMessageDetailsMetadata,
    val message: ApiMessageDetails,
)
