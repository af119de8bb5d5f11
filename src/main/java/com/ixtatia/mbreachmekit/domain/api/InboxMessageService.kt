/*
 * Declares the inbox message-count query, whose result or failure reaches the caller through the
 * two callbacks passed in.
 */
package com.ixtatia.mbreachmekit.domain.api

import com.ixtatia.mbreachmekit.domain.model.MessageCount

/**
 * Interface to communicate with the inbox
 */
interface InboxMessageService {
    fun messageCount(
        read: Boolean,
        messageCountCallback: (messageCount: MessageCount) -> Unit,
        messageCountErrorCallback: (error: Throwable) -> Unit
    )
}
