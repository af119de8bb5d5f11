package com.ixtatia.mycar.screen.shared.command

/**
 * The popup that tells of a failed vehicle command.
 */
data class CommandErrorViewState(val title: String, val message: String)
