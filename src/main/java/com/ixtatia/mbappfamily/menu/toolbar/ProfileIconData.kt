package com.ixtatia.mbappfamily.menu.toolbar

/** What the profile toolbar icon shows: the unread messages badge, the soft update badge and the user's picture. */
data class ProfileIconData(
    val hasUnreadMessages: Boolean,
    val softUpdateAvailable: Boolean,
    val imageBytes: ByteArray
)
