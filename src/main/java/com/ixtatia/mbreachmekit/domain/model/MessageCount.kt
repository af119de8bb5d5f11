/*
 * Pairs a message count with whether an unread dot shows.
 */
package com.ixtatia.mbreachmekit.domain.model

data class MessageCount(
    val count: Int,
    val showUnreadDot: Boolean) {
}
