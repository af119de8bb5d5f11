package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

/**
 * The texts and state of a status line with an optional action, told by its id: a tap on the action hands the id to
 * the callback of [statusLineConfig].
 */
data class StatusLineInfo(
    val textPrimary: Any?,
    val textSecondary: Any?,
    val isPending: Boolean,
    val isWarning: Boolean,
    val actionId: String?,
    val commandProgressViewState: CommandProgressViewState? = null
) {
    fun statusLineConfig(callback: ((String) -> Unit)?): StatusLineConfig =
        StatusLineConfig(
            textPrimary = textPrimary,
            textSecondary = textSecondary,
            isPending = isPending,
            isWarning = isWarning,
            action = actionId?.let { id -> callback?.let { StatusLineConfig.Action.Next { it(id) } } },
            commandProgressViewState = commandProgressViewState
        )
}
