/*
 * Holds the edit-mode flags and the selection action that ShowEditMessage sets.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

data class MessagesOverviewSelected(
    val editMode: Boolean = false,
    val selectMessages: Boolean = false,
    val action: MessagesOverviewSelectedStatus = MessagesOverviewSelectedStatus.ALL
)
