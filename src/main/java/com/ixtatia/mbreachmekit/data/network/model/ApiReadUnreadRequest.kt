/*
 * Request body marking the listed message keys read or unread; the keys are sent under the field
 * name keys.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiReadUnreadRequest(
    @SerialName("keys")
    val messagesKeys: List<String>,
    val action: String,
    val read: Boolean
)
