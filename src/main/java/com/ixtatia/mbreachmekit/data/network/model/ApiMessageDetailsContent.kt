/*
 * Holds a message's attachment list; null is kept distinct from empty.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiMessageDetailsContent(
    val attachments: List<ApiAttachment>?,
)
