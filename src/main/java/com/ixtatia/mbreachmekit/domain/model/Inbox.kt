/*
 * Wraps a message list and splits it by each message's read flag.
 */
package com.ixtatia.mbreachmekit.domain.model

data class Inbox(
    val messages: List<Message>
) {
    fun readMessages(): List<Message> =
        messages.filter { it.read }

    fun unreadMessages(): List<Message> =
        messages.filterNot { it.read }
}
