package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal

/**
 * The title and legal text shown before a remote command is sent.
 */
data class ControlLegalPopup(
    val title: String,
    val content: String
)
