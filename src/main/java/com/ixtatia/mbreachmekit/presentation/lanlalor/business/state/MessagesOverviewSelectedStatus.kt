package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

/**
 * Which messages an edit-mode change applies to: ALL the given ones, or UNKNOWN for every message.
 */
enum class MessagesOverviewSelectedStatus {
    ALL,
    UNKNOWN
}
