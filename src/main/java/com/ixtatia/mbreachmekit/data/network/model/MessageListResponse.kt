/*
 * One page of inbox messages from the backend; either field may be absent.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageListResponse(
    val messages: List<ApiInboxMessage>? = null,
    val page: ApiPage? = null
)
