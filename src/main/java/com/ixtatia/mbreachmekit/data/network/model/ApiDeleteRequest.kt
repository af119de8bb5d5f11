/*
 * Serializable delete request: one action string, with the message keys written under the
 * serialized name "keys".
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiDeleteRequest(
    @SerialName("keys")
    val messagesKeys: List<String>,
    val action: String
)
