/*
 * Immutable snapshot of the message overview screen: the visible and full message lists, load
 * status, connectivity, read, unread and selected counts, and edit-mode settings. The defaults
 * describe an empty screen that has not loaded yet.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.Message

data class MessagesOverviewState(
    val messages: List<Message> = emptyList(),
    val allMessages: List<Message> = emptyList(),
    val status: LanlaLorStatus = LanlaLorStatus.UNLOADED,
    val connectivity: InternetStatus = InternetStatus.Unknown,
    val unreadCount: Int = 0,
    val readCount: Int = 0,
    val selectedMessages: Int = 0,
    val isInEditMode: MessagesOverviewSelected = MessagesOverviewSelected(),
)
