/*
 * Message details decoded from network JSON by kotlinx.serialization; description, preview and
 * campaignId accept null, while the other fields are required.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiMessageDetails(
    val sender: String,
    val subject: String,
    val description: String?,
    val preview: String?,
    val content: ApiMessageDetailsContent,
    val templateKey: String,
    val campaignId: String?,
)
