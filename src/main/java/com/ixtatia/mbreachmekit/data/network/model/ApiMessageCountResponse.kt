/*
 * Serializable model carrying a message count and a bubble-visibility flag.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiMessageCountResponse(
    val result: Int,
    val showBubble: Boolean

)
