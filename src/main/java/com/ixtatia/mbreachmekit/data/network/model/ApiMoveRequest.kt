/*
 * Serializable body for moving messages, carrying a folder, an action and the message keys, which
 * go out under the JSON name "keys".
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMoveRequest(
    val folder: String,
    val action: String,
    @SerialName("keys")
    val messagesKeys: List<String>
)
