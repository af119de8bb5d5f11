package com.ixtatia.mbreachmekit.presentation.inbox.business.state

/**
 * Data class for inbox state
 */
internal data class InboxState(
    val screen: ZalriDexScreen = ZalriDexScreen.Messages,
    val unreadMessagesCount: Int = 0
)
